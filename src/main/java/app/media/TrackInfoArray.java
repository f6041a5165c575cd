/*
 * Mutable holder of an int type and an array of text lines.
 */
package app.media;

public class TrackInfoArray {
    public int type;
    public String[] lines;
}
