/*
 * Sets the builder's capture policy to allow capture by all apps; the call needs API 29.
 */
package common;

import android.media.AudioAttributes;

// The API 29 audio attributes step.
public final class AudioAttributesApi29 {
    public static void configure(AudioAttributes.Builder builder) {
        builder.setAllowedCapturePolicy(AudioAttributes.ALLOW_CAPTURE_BY_ALL);
    }
}
