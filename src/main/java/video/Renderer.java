/*
 * Callbacks for a first rendered frame and for resetting the surface.
 */
package video;

public interface Renderer {
    void onFirstFrameRendered();

    void resetSurface();
}
