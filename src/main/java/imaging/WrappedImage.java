/*
 * Image that keeps an inner Image but takes its width and height from its own Size and its info
 * from the ResultWrapper, never from the inner image.
 */
package imaging;

import android.util.Size;

import timing.TimestampInfo;
import wrapping.ResultWrapper;

public class WrappedImage implements Image {
    public final Image image;
    public final Size size;
    public final ResultWrapper info;

    public WrappedImage(Image image, Size size, ResultWrapper info) {
        this.image = image;
        this.size = size;
        this.info = info;
    }

    @Override
    public int getWidth() {
        return size.getWidth();
    }

    @Override
    public int getHeight() {
        return size.getHeight();
    }

    @Override
    public TimestampInfo getInfo() {
        // Reads the wrapper's info field at call time rather than at construction.
        return info.info;
    }
}
