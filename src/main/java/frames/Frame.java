/*
 * Immutable frame id with its data bytes; the array is kept as given, not copied.
 */
package frames;

public class Frame {
    public final String id;
    public final byte[] data;

    public Frame(String id, byte[] data) {
        this.id = id;
        this.data = data;
    }
}
