/*
 * Mutable key and value string pair, both null until assigned.
 */
package app.media;

public class SettingsInfo {
    public String key;
    public String value;
}
