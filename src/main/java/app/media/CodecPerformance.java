/*
 * Grades video support for the normalized "video/avc" type by querying matching codecs and
 * checking their reported performance points against a default point. The grade comes from the
 * first codec in the list that has a non-empty performance point list. No later codec is examined
 * once one is found.
 */
package app.media;

import android.media.MediaCodecInfo;

import codec.CodecException;
import codec.CodecInfo;
import codec.CodecQuery;
import codec.CodecQueryMode;
import collect.CodecList;
import core.CodecFilter;
import core.CodecSelector;
import core.MimeTypes;
import core.PerformancePoints;

import java.util.List;

public abstract class CodecPerformance {
    // Returns 0 if no codec reports performance points, 2 if one covers the default point, else 1.
    public static int getPerformanceLevel(boolean secure) {
        try {
            CodecFilter codecFilter = new CodecFilter();
            codecFilter.mimeType = MimeTypes.normalize("video/avc");
            CodecSelector selector = new CodecSelector(codecFilter);
            // If the selector has no mime type, no query runs and the result falls through to 0.
            if (selector.mimeType != null) {
                CodecList codecs = CodecQuery.findCodecs(CodecQueryMode.DEFAULT, selector, secure, false);
                for (int i = 0; i < codecs.size; i++) {
                    // A codec with no capabilities or no video capabilities is skipped, and the
                    // search moves on to the next one.
                    if (!(((CodecInfo) codecs.get(i)).capabilities == null || ((CodecInfo) codecs.get(i)).capabilities.getVideoCapabilities() == null)) {
                        List<MediaCodecInfo.VideoCapabilities.PerformancePoint> supportedPerformancePoints = ((CodecInfo) codecs.get(i)).capabilities.getVideoCapabilities().getSupportedPerformancePoints();
                        if (supportedPerformancePoints != null && !supportedPerformancePoints.isEmpty()) {
                            // This runs only once a codec actually has points to compare, so
                            // codecs without points never trigger it.
                            PerformancePoints.ensureAvailable();
                            MediaCodecInfo.VideoCapabilities.PerformancePoint point = PerformancePoints.defaultPoint();
                            boolean covered;
                            int j = 0;
                            while (true) {
                                // This is a linear search. For example, with points [A, B] where
                                // only B covers the default, j = 0 fails, j = 1 succeeds, and
                                // covered is true.
                                if (j >= supportedPerformancePoints.size()) {
                                    covered = false;
                                    break;
                                } else if (supportedPerformancePoints.get(j).covers(point)) {
                                    covered = true;
                                    break;
                                } else {
                                    j++;
                                }
                            }
                            // The method returns for the first codec that reaches here, so a later
                            // codec covering the point cannot raise a 1 to a 2.
                            return covered ? 2 : 1;
                        }
                    }
                }
            }
            return 0;
        } catch (CodecException ignored) {
            // A failed codec query is reported the same as finding no performance points.
            return 0;
        }
    }
}
