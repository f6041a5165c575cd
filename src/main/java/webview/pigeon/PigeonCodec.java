package webview.pigeon;

import kotlin.Unit;

public final class PigeonCodec {
    /** What a callback to the Dart side completes with. */
    public static final Unit STATUS = FlutterWebViewClient.STATUS;

    private PigeonCodec() {
    }
}
