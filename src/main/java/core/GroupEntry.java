/*
 * Mutable holder of one Object value; a TrackInfo lists these as its groups.
 */
package core;

public final class GroupEntry {
    public Object value;
}
