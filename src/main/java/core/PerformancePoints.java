package core;

import android.media.MediaCodecInfo.VideoCapabilities.PerformancePoint;

/** The point a decoder must cover to count as fast enough: 1080p at 30 frames a second (API 29). */
public final class PerformancePoints {
    private static PerformancePoint defaultPoint;

    private PerformancePoints() {
    }

    public static synchronized void ensureAvailable() {
        if (defaultPoint == null) {
            defaultPoint = new PerformancePoint(1920, 1080, 30);
        }
    }

    public static synchronized PerformancePoint defaultPoint() {
        return defaultPoint;
    }
}
