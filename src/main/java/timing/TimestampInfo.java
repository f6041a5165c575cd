/*
 * An immutable record of a tag, an ImageSource and a timestamp. getTimestamp returns the stored
 * timestamp unchanged.
 */
package timing;

import camera.ImageSource;

public class TimestampInfo {
    public final Object tag;
    public final ImageSource source;
    public final long timestamp;

    public TimestampInfo(Object tag, ImageSource source, long timestamp) {
        this.tag = tag;
        this.source = source;
        this.timestamp = timestamp;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
