/*
 * Interface for a Surface-backed image source whose Listeners are called on the Executor passed
 * with each one; callers read or acquire the latest Image, query its size, state and frame count,
 * and close it.
 */
package camera;

import android.view.Surface;

import java.util.concurrent.Executor;

import imaging.Image;

public interface ImageProvider {
    int getState();

    void addListener(Listener listener, Executor executor);

    Image getLatestImage();

    Image acquireLatestImage();

    void close();

    int getHeight();

    Surface getSurface();

    int getWidth();

    int getFrameCount();
}
