/*
 * Checks WrapperAdapter, whose behaviour depends on the constructor argument: an
 * AudioAttributesConfig, a bare int, an int with a ChunkSource, or an int with a VideoRenderer.
 * Each test builds its input by hand, such as raw ID3 bytes or fake chunks and holders, then calls
 * one adapter method and reads the state it left on those fakes. Work that the adapter posts to a
 * Handler shows up only after the test idles the Robolectric main looper. The image test changes
 * the shared static Util.apiLevel and restores it afterwards.
 */
package app.media2;

import static android.media.AudioAttributes.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.SurfaceTexture;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.*;
import android.view.Surface;
import common.*;
import core.*;
import events.HandlerWrapper;
import input.InputSource;
import java.io.IOException;
import java.net.BindException;
import java.util.Arrays;
import loading.LoadError;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import streaming.*;
import transfer.LoadErrorActions;
import util.Util;
import video.VideoRenderer;

/**
 * Robolectric supplies the Android classes used here (AudioAttributes, Handler, Looper, Surface,
 * SystemClock) and the main looper that the tests idle.
 */
@RunWith(RobolectricTestRunner.class)
public class WrapperAdapterMediaTest {
    @Test
    public void audio() {
        AudioAttributesConfig c = new AudioAttributesConfig();
        c.contentType = CONTENT_TYPE_MUSIC;
        // Two flags are OR'd together, and the assertion compares the whole mask, so both bits
        // must reach the platform AudioAttributes.
        c.flags = FLAG_AUDIBILITY_ENFORCED | FLAG_HW_AV_SYNC;
        c.usage = USAGE_ALARM;
        WrapperAdapter a = new WrapperAdapter(c);
        AudioAttributes r = (AudioAttributes) a.delegate;
        assertEquals(CONTENT_TYPE_MUSIC, r.getContentType());
        assertEquals(c.flags, r.getFlags());
        assertEquals(USAGE_ALARM, r.getUsage());
    }

    /**
     * Writes a 10-byte ID3 header at `at`: the magic "ID3" and major version 4, then the size as
     * 7-bit groups in the last two size bytes; for 1000 that is 7 (1000>>7) and 104 (1000&127),
     * and 7*128+104 = 1000.
     */
    static void hdr(byte[] b, int at, int size) {
        System.arraycopy(new byte[] {'I', 'D', '3', 4}, 0, b, at, 4);
        b[at + 8] = (byte) (size >> 7);
        b[at + 9] = (byte) (size & 127);
    }

    /**
     * Writes a 10-byte frame header (four-character id, the body length in the low size byte at
     * at+7, zero flags) followed by the body, and returns the offset just past the body so frames
     * can be chained.
     */
    static int frame(byte[] b, int at, String id, String body) {
        System.arraycopy(id.getBytes(), 0, b, at, 4);
        b[at + 7] = (byte) body.length();
        System.arraycopy(body.getBytes(), 0, b, at + 10, body.length());
        return at + 10 + body.length();
    }

    @Test
    public void id3() throws IOException {
        // Layout: tag one has its header at 0 and size 1000, so it ends at 1010; TIT2 ("abc") is
        // at 10 and PRIV at 23. Tag two has its header at 1010 and size 500, so it ends at 1520,
        // with TALB at 1020. Bytes 1520–1529 are 0xFF, which is not an ID3 header.
        byte[] b = new byte[1530];
        hdr(b, 0, 1000);
        frame(b, frame(b, 10, "TIT2", "abc"), "PRIV", "x");
        hdr(b, 1010, 500);
        frame(b, 1020, "TALB", "z");
        Arrays.fill(b, 1520, 1530, (byte) -1);
        InputSource in = new InputSource(b);
        // The filter keeps only version-4 frames that are not PRIV. The asserts show that the
        // frames come from the first tag only, while peekOffset still moves past the second tag to
        // 1520 and stops before the 0xFF bytes.
        TagData t = new WrapperAdapter(28).readId3Tag(in, (v, id) -> v == 4 && !id.equals("PRIV"));
        assertEquals(1, t.frames.size());
        assertEquals("TIT2", t.frames.get(0).id);
        assertArrayEquals("abc".getBytes(), t.frames.get(0).data);
        assertEquals(1520, in.peekOffset);
    }

    @Test
    public void id3Edges() throws IOException {
        WrapperAdapter a = new WrapperAdapter(28);
        // All-zero input has no ID3 magic, so the result is null and the peek position stays at 0.
        InputSource in = new InputSource(new byte[30]);
        assertNull(a.readId3Tag(in, null));
        assertEquals(0, in.peekOffset);
        byte[] b = new byte[30];
        // The first tag covers bytes 0–19. The second header at 20 is cut to 4 bytes by the copy
        // to length 24, and the reader stops at 20 with an empty frame list instead of failing.
        hdr(b, 0, 10);
        hdr(b, 20, 0);
        in = new InputSource(Arrays.copyOf(b, 24));
        assertTrue(a.readId3Tag(in, null).frames.isEmpty());
        assertEquals(20, in.peekOffset);
    }

    static int cap(String m) {
        CodecFilter f = new CodecFilter();
        f.mimeType = m;
        return new WrapperAdapter(0).getImageCapability(new CodecSelector(f));
    }

    @Test
    public void image() {
        // apiLevel is static and shared by every test, so the finally block puts it back even when
        // an assertion fails.
        int keep = Util.apiLevel;
        try {
            // At API 25 only PNG gets 4, the other image types get 1, and null or non-image MIME
            // types get 0; HEIC reaches 4 at 26, while AVIF stays at 1 there and is 4 at 34.
            Util.apiLevel = 25;
            assertEquals(4, cap("image/png"));
            for (String m : new String[] {"heic", "heif", "avif", "gif"}) assertEquals(1, cap("image/" + m));
            assertEquals(0, cap(null));
            assertEquals(0, cap("video/mp4"));
            Util.apiLevel = 26;
            assertEquals(4, cap("image/heic"));
            assertEquals(1, cap("image/avif"));
            Util.apiLevel = 34;
            assertEquals(4, cap("image/avif"));
        } finally {
            Util.apiLevel = keep;
        }
    }

    @Test
    public void completion() {
        ChunkSource s = new ChunkSource();
        Chunk c1 = new Chunk(), c2 = new Chunk();
        ChunkHolder h1 = new ChunkHolder(c1), h2 = new ChunkHolder(c2);
        s.holders.addAll(Arrays.asList(h1, h2));
        WrapperAdapter a = new WrapperAdapter(0, s);
        // Completing c2 cancels only its own holder and sets the tracker status to 1. No restart
        // happens while h1 is still uncancelled.
        a.onCompletion(c2, 0, 0);
        assertTrue(h2.cancelled);
        assertFalse(h1.cancelled);
        assertEquals(1, s.tracker.status);
        assertFalse(s.restarted);
        h1.cancel();
        // Once every holder is cancelled, a completion restarts the source and clears the holder
        // list. Running it again with the cancelled h1 added back leaves that holder in place.
        a.onCompletion(c1, 0, 0);
        assertTrue(s.restarted);
        assertTrue(s.holders.isEmpty());
        s.holders.add(h1);
        a.onCompletion(c1, 0, 0);
        assertEquals(1, s.holders.size());
    }

    @Test
    public void loadError() {
        ChunkSource s = new ChunkSource();
        WrapperAdapter a = new WrapperAdapter(0, s);
        Chunk c = new Chunk();
        c.request.uri = Uri.parse("http://h/c1");
        IOException e = new IOException("x"), b = new IOException(new BindException());
        // Before the source has started, a plain IOException is not retried and is stored as
        // ioError.
        assertSame(LoadErrorActions.NO_RETRY, a.onLoadError(c, 0, 0, e, 1));
        assertSame(e, s.ioError);
        s.started = true;
        // After start, errors caused by BindException are retried three times and refused on the
        // fourth, without setting loadError; a plain IOException after that becomes a loadError
        // whose message is the chunk URI and whose cause is the original exception.
        for (int i = 0; i < 3; i++) assertSame(LoadErrorActions.RETRY, a.onLoadError(c, 0, 0, b, 1));
        assertSame(LoadErrorActions.NO_RETRY, a.onLoadError(c, 0, 0, b, 1));
        assertNull(s.loadError);
        assertSame(LoadErrorActions.NO_RETRY, a.onLoadError(c, 0, 0, e, 1));
        assertEquals("http://h/c1", s.loadError.getMessage());
        assertSame(e, s.loadError.getCause());
    }

    @Test
    public void setErrors() {
        ChunkSource s = new ChunkSource();
        s.holders.add(new ChunkHolder(new Chunk()));
        WrapperAdapter a = new WrapperAdapter(0, s);
        LoadError l = new LoadError("l", null);
        // A LoadError is stored as it is and causes no restart.
        a.setLoadError(l);
        assertSame(l, s.loadError);
        assertFalse(s.restarted);
        CancelledException x = new CancelledException("c");
        // The first CancelledException restarts and clears the holders but keeps the earlier
        // loadError; only the second one is stored.
        a.setLoadError(x);
        assertTrue(s.restarted);
        assertTrue(s.holders.isEmpty());
        assertSame(l, s.loadError);
        a.setLoadError(x);
        assertSame(x, s.loadError);
        IOException io = new IOException();
        // setIoError wraps the message and cause in a new exception, and a null cause is allowed.
        a.setIoError("m", io);
        assertEquals("m", s.ioError.getMessage());
        assertSame(io, s.ioError.getCause());
        a.setIoError("n", null);
        assertEquals("n", s.ioError.getMessage());
        assertNull(s.ioError.getCause());
    }

    @Test
    public void flush() {
        ChunkSource s = new ChunkSource();
        s.handler = new Handler(Looper.getMainLooper());
        // flushQueue posts its work to s.handler, so the status is still 0 until the main looper
        // runs.
        new WrapperAdapter(0, s).flushQueue();
        assertEquals(0, s.tracker.status);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, s.tracker.status);
    }

    @Test
    public void firstFrame() {
        VideoRenderer r = new VideoRenderer();
        HandlerWrapper d = r.eventDispatcher = new HandlerWrapper();
        d.handler = new Handler(Looper.getMainLooper());
        WrapperAdapter a = new WrapperAdapter(0, r);
        // With no output surface set, neither call changes the renderer or the dispatcher, even
        // after the looper is idled.
        a.onFirstFrameRendered();
        a.resetSurface();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(r.renderedFirstFrame);
        assertNull(d.renderedSurface);
        assertEquals(0, r.renderedFrames);
        Surface f = r.outputSurface = new Surface(new SurfaceTexture(0));
        // With a surface set, renderedFirstFrame is set at once, but the dispatcher sees the
        // surface only after the looper runs.
        a.onFirstFrameRendered();
        assertTrue(r.renderedFirstFrame);
        assertNull(d.renderedSurface);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(f, d.renderedSurface);
        // The exact equality holds only because the Robolectric clock has not advanced between the
        // post and this check.
        assertEquals(SystemClock.elapsedRealtime(), d.renderTimeMs);
        a.resetSurface();
        // After the first frame, resetSurface leaves one rendered frame and no dropped frames.
        assertEquals(1, r.renderedFrames);
        assertEquals(0, r.droppedFrames);
    }
}
