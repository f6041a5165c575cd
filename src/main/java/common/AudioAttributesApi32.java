/*
 * Sets the builder's spatialization behavior to automatic; the call needs API 32, so callers must
 * check the level first.
 */
package common;

import android.media.AudioAttributes;

// The API 32 audio attributes step.
public final class AudioAttributesApi32 {
    public static void configure(AudioAttributes.Builder builder) {
        builder.setSpatializationBehavior(AudioAttributes.SPATIALIZATION_BEHAVIOR_AUTO);
    }
}
