package codec;

import android.media.MediaCodecList;

/** Which of the device's codec lists a query reads. */
public enum CodecQueryMode {
    DEFAULT(MediaCodecList.REGULAR_CODECS);

    public final int listKind;

    CodecQueryMode(int listKind) {
        this.listKind = listKind;
    }
}
