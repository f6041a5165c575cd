/*
 * Mutable holder pairing a label string with an int type.
 */
package app.media;

public class LabelInfo {
    public String label;
    public int type;
}
