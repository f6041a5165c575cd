package events;

import android.view.Surface;

public class HandlerWrapper {
    public Object handler;
    // Set by video.RenderedFirstFrame when the first-frame event is delivered.
    public Surface renderedSurface;
    public long renderTimeMs;
}
