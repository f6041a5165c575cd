/*
 * Scans the platform MediaCodecList for decoders of one mime type and returns them as a CodecList
 * of CodecInfo entries. The scan can be limited to decoders that support secure or tunneled
 * playback, and runtime failures while reading the list surface as CodecException.
 */
package codec;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

import collect.CodecList;
import core.CodecSelector;

import java.util.ArrayList;
import java.util.List;

public final class CodecQuery {
    private CodecQuery() {
    }

    /**
     * The device's decoders for the selector's mime type, with secure or tunneled playback when
     * asked. Decoders that require either are left out of the regular list, so those asks read all.
     */
    public static CodecList findCodecs(CodecQueryMode mode, CodecSelector selector, boolean secure, boolean tunneling) throws CodecException {
        List<Object> found = new ArrayList<>();
        try {
            for (MediaCodecInfo info : new MediaCodecList(secure || tunneling ? MediaCodecList.ALL_CODECS : mode.listKind).getCodecInfos()) {
                if (info.isEncoder()) {
                    continue;
                }
                // The mime match ignores case, so a listed video/AVC matches a selector of
                // video/avc; a codec yields one entry for each matching type string it lists.
                for (String type : info.getSupportedTypes()) {
                    if (!type.equalsIgnoreCase(selector.mimeType)) {
                        continue;
                    }
                    MediaCodecInfo.CodecCapabilities capabilities = info.getCapabilitiesForType(type);
                    // Each requested feature must be supported, and a feature that was not
                    // requested is not checked at all.
                    if ((!secure || capabilities.isFeatureSupported(MediaCodecInfo.CodecCapabilities.FEATURE_SecurePlayback))
                            && (!tunneling || capabilities.isFeatureSupported(MediaCodecInfo.CodecCapabilities.FEATURE_TunneledPlayback))) {
                        found.add(new CodecInfo(info.getName(), capabilities));
                    }
                }
            }
        } catch (RuntimeException e) {
            // Platform RuntimeExceptions are wrapped so that callers handle a single checked
            // exception.
            throw new CodecException(e);
        }
        return new CodecList(found);
    }
}
