/*
 * Mutable holder of one listener object, null by default.
 */
package media;

public final class ListenerEntry {
    public Object listener;
}
