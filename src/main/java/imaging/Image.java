/*
 * Interface for an image that reports its width, its height and a TimestampInfo.
 */
package imaging;

import timing.TimestampInfo;

public interface Image {
    int getWidth();

    int getHeight();

    TimestampInfo getInfo();
}
