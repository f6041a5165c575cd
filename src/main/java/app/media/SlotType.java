package app.media;

/** The registry key under which slot entries are registered. */
public final class SlotType {
    private SlotType() {
    }
}
