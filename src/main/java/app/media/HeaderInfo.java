/*
 * Mutable wrapper around a single text string, null until set.
 */
package app.media;

public class HeaderInfo {
    public String text;
}
