/*
 * Declares the same methods as camera.ImageProvider plus release, but does not extend it, so an
 * implementation counts as an ImageProvider only if it also declares that interface.
 */
package reader;

import android.view.Surface;

import java.util.concurrent.Executor;

import camera.Listener;
import imaging.Image;

public interface ImageReaderSource {
    int getState();

    void addListener(Listener listener, Executor executor);

    Image getLatestImage();

    Image acquireLatestImage();

    void close();

    int getHeight();

    int getWidth();

    Surface getSurface();

    int getFrameCount();

    void release();
}
