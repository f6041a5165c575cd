/*
 * Mutable holder of a name, a key and an int mode that starts at zero.
 */
package app.media;

public class DeviceInfo {
    public String name;
    public String key;
    public int mode;
}
