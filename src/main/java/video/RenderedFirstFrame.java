package video;

import android.view.Surface;

import events.HandlerWrapper;

// Delivers the first-frame event: records the surface and render time on the dispatcher.
public class RenderedFirstFrame implements Runnable {
    public final HandlerWrapper dispatcher;
    public final Surface surface;
    public final long renderTimeMs;

    public RenderedFirstFrame(HandlerWrapper dispatcher, Surface surface, long renderTimeMs) {
        this.dispatcher = dispatcher;
        this.surface = surface;
        this.renderTimeMs = renderTimeMs;
    }

    @Override
    public void run() {
        dispatcher.renderedSurface = surface;
        dispatcher.renderTimeMs = renderTimeMs;
    }
}
