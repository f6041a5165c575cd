package playback;

import android.os.Looper;

import media.TrackInfo;

/** A player whose state may only be touched on the thread of its looper. */
public final class PlaybackController {
    public final Looper looper;
    public TrackInfo trackInfo;

    public PlaybackController(Looper looper) {
        this.looper = looper;
    }

    public void checkThread() {
        if (Looper.myLooper() != looper) {
            throw new IllegalStateException("Player is accessed on the wrong thread.");
        }
    }
}
