/*
 * Holds a renderer's output surface, event dispatcher, first-frame flag and frame counters.
 * updateCounters adds to running totals, which wrap on int overflow.
 */
package video;

import android.view.Surface;

import events.HandlerWrapper;

public class VideoRenderer {
    public Surface outputSurface;
    public HandlerWrapper eventDispatcher;
    public boolean renderedFirstFrame;
    public int droppedFrames;
    public int renderedFrames;

    public void updateCounters(int dropped, int rendered) {
        droppedFrames += dropped;
        renderedFrames += rendered;
    }
}
