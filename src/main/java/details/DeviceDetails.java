/*
 * Immutable name, key and int mode: the same fields app.media.DeviceInfo holds mutably.
 */
package details;

public class DeviceDetails {
    public final String name;
    public final String key;
    public final int mode;

    public DeviceDetails(String name, String key, int mode) {
        this.name = name;
        this.key = key;
        this.mode = mode;
    }
}
