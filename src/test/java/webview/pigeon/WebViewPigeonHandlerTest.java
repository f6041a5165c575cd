/*
 * Checks WebViewPigeonHandler, whose int constructor argument picks the behaviour of onMessage,
 * apply, accept, matches, createExtractors and reply; it also checks the static decodeImage.
 * Message calls receive their arguments as a list and answer through a callback, either with
 * [result] or with a three-element error list. Log output is checked through ShadowLog, and image
 * decoding through Robolectric's bitmap shadows.
 */
package webview.pigeon;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebViewClient;
import core.GroupEntry;
import format.FormatInfo;
import image.ImageDecodeException;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import media.ListenerEntry;
import media.TrackInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowLog;
import pairs.KeyValue;
import playback.PlaybackController;
import results.Completion;
import text.TextExtractor;

@RunWith(RobolectricTestRunner.class)
public class WebViewPigeonHandlerTest {
    /**
     * Assumes the handler replies before onMessage returns; otherwise out.get(0) throws.
     */
    private static List<?> send(int kind, Object... args) {
        List<Object> out = new ArrayList<>();
        new WebViewPigeonHandler(kind).onMessage(Arrays.asList(args), out::add);
        return (List<?>) out.get(0);
    }

    @Test
    public void onMessage() {
        FlutterWebViewClient c = new FlutterWebViewClient();
        // Kind 6 accepts only a FlutterWebViewClient, and afterwards that client overrides URL
        // loading. Any other client gets an IllegalStateException reported as an error triple, not
        // thrown.
        assertEquals(Arrays.asList((Object) null), send(6, c, true));
        assertTrue(c.shouldOverrideUrlLoading(null, (WebResourceRequest) null));
        List<?> err = send(6, new WebViewClient(), true);
        assertEquals(3, err.size());
        assertEquals("IllegalStateException", err.get(1));
        // Kind 0 drops "./" segments and prefixes "flutter_assets/". Kind 7 refuses a path that
        // starts with "..", again reporting it as an error triple.
        assertEquals(Arrays.asList("flutter_assets/a/b.png"), send(0, "a/./b.png"));
        err = send(7, "../x");
        assertEquals(3, err.size());
        assertEquals("IllegalArgumentException", err.get(1));
    }

    private static TrackInfo tracks() {
        GroupEntry a = new GroupEntry(), b = new GroupEntry();
        a.value = "a";
        b.value = "b";
        TrackInfo t = new TrackInfo();
        t.groups = Arrays.asList(a, b);
        return t;
    }

    @Test
    public void tracksOnThread() {
        PlaybackController p = new PlaybackController(Looper.getMainLooper());
        p.trackInfo = tracks();
        // Kind 12 returns the group values as a list that cannot be changed; it works here because
        // the controller's looper is the main looper the test runs on.
        List<?> l = (List<?>) new WebViewPigeonHandler(12).apply(p);
        assertEquals(Arrays.asList("a", "b"), l);
        assertThrows(UnsupportedOperationException.class, () -> l.remove(0));
        assertEquals(l, new WebViewPigeonHandler(20).apply((media.TrackProvider) () -> tracks()));
        HandlerThread h = new HandlerThread("p");
        h.start();
        PlaybackController off = new PlaybackController(h.getLooper());
        h.quit();
        // A controller bound to another thread's looper makes the call throw on the calling
        // thread; the thread was already quit, so nothing could run there.
        assertThrows(IllegalStateException.class, () -> new WebViewPigeonHandler(12).apply(off));
    }

    @Test
    public void applyAcceptMatches() {
        // Observed results: kind 16 returns DONE for null, 18 returns the format name in a list,
        // 19 the simple class name, 27 the key and 3 the value, and 21 throws on a fresh
        // ListenerEntry.
        assertEquals(Completion.DONE, new WebViewPigeonHandler(16).apply(null));
        FormatInfo f = new FormatInfo();
        f.name = "png";
        assertEquals(Arrays.asList("png"), new WebViewPigeonHandler(18).apply(f));
        assertEquals("TextExtractor", new WebViewPigeonHandler(19).apply(new TextExtractor()));
        KeyValue kv = new KeyValue();
        kv.key = "k";
        kv.value = "v";
        assertEquals("k", new WebViewPigeonHandler(27).apply(kv));
        assertEquals("v", new WebViewPigeonHandler(3).apply(kv));
        assertThrows(NullPointerException.class, () -> new WebViewPigeonHandler(21).accept(new ListenerEntry()));
        View v = new View(RuntimeEnvironment.getApplication());
        WebViewPigeonHandler h = new WebViewPigeonHandler(0);
        assertFalse(h.matches(v));
        // Both focus flags are set so that requestFocus succeeds (asserted), after which kind 0
        // matches the view.
        v.setFocusable(true);
        v.setFocusableInTouchMode(true);
        assertTrue(v.requestFocus());
        assertTrue(h.matches(v));
        // Each call builds a new array and a new extractor, so no instance is shared between
        // callers.
        Object[] x = h.createExtractors(), y = h.createExtractors();
        assertEquals(1, x.length);
        assertTrue(x[0] instanceof TextExtractor);
        assertNotSame(x, y);
        assertNotSame(x[0], y[0]);
    }

    @Test
    public void reply() {
        int[] kinds = {0, 1, 2, 3, 4, 5, 8, 9};
        for (int k : kinds) {
            ShadowLog.clear();
            WebViewPigeonHandler h = new WebViewPigeonHandler(k);
            // An error list is logged once at ERROR under "EventSink" as "c: m (details: d)"; null
            // details print as "null".
            h.reply(Arrays.asList("c", "m", k == 9 ? null : "d"));
            assertEquals(1, ShadowLog.getLogsForTag("EventSink").size());
            assertEquals("c: m (details: " + (k == 9 ? null : "d") + ")",
                    ShadowLog.getLogsForTag("EventSink").get(0).msg);
            assertEquals(Log.ERROR, ShadowLog.getLogsForTag("EventSink").get(0).type);
            // A one-element list and a non-list reply add exactly one more entry between them, and
            // it starts with "channel-error".
            h.reply(Arrays.asList("r"));
            h.reply("unreachable");
            assertEquals(2, ShadowLog.getLogsForTag("EventSink").size());
            assertTrue(ShadowLog.getLogsForTag("EventSink").get(1).msg.startsWith("channel-error"));
        }
    }

    @Test
    public void decodeImage() throws Exception {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, o);
        byte[] png = o.toByteArray();
        Bitmap b = WebViewPigeonHandler.decodeImage(png.length, png);
        assertEquals(3, b.getWidth());
        assertEquals(2, b.getHeight());
        // With invalid data disallowed, the shadow no longer yields a placeholder bitmap for junk
        // bytes, so decodeImage throws and reports both the array length and the given length.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        ImageDecodeException e = assertThrows(ImageDecodeException.class,
                () -> WebViewPigeonHandler.decodeImage(4, new byte[10]));
        assertEquals("Could not decode image data with BitmapFactory. (data.length = 10, input length = 4)", e.getMessage());
    }
}
