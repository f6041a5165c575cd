package webview.pigeon;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import kotlin.Unit;

/** A WebViewClient whose answer to shouldOverrideUrlLoading the Dart side sets. */
public class FlutterWebViewClient extends WebViewClient {
    /** What a callback to the Dart side completes with. */
    public static final Unit STATUS = Unit.INSTANCE;

    public boolean returnValueForShouldOverrideUrlLoading;

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return returnValueForShouldOverrideUrlLoading;
    }
}
