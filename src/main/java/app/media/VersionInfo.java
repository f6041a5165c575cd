/*
 * Mutable record of an int type with value, title and body strings.
 */
package app.media;

public class VersionInfo {
    public int type;
    public String value;
    public String title;
    public String body;
}
