/*
 * Immutable pair of an int index and a SlotFlags value, both fixed in the constructor.
 */
package app.media;

public final class RegistrationEntry {
    public final int index;
    public final SlotFlags flags;

    public RegistrationEntry(int index, SlotFlags flags) {
        this.index = index;
        this.flags = flags;
    }
}
