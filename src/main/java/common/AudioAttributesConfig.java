/*
 * Mutable holder of three int audio attribute values: content type, flags and usage.
 */
package common;

public class AudioAttributesConfig {
    public int contentType;
    public int flags;
    public int usage;
}
