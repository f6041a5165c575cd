/*
 * Immutable pair of a codec's name and the capabilities it reported for one matched mime type.
 */
package codec;

import android.media.MediaCodecInfo;

public final class CodecInfo {
    public final String name;
    public final MediaCodecInfo.CodecCapabilities capabilities;

    public CodecInfo(String name, MediaCodecInfo.CodecCapabilities capabilities) {
        this.name = name;
        this.capabilities = capabilities;
    }
}
