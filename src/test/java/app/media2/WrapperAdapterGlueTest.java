package app.media2;

import static org.junit.Assert.*;

import android.graphics.*;
import android.view.Surface;
import app.media.*;
import camera.*;
import completion.ResultCompleter;
import futures.*;
import headers.*;
import imaging.*;
import java.lang.reflect.*;
import java.util.*;
import java.util.concurrent.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import timing.TimestampInfo;

@RunWith(RobolectricTestRunner.class)
public class WrapperAdapterGlueTest {
  static WrapperAdapter w(Object d) {
    return new WrapperAdapter(0, d);
  }

  static <T> T fill(T o) throws Exception {
    for (Field f : o.getClass().getFields())
      if (f.getType() == String.class) f.set(o, f.getName());
      else if (f.getType() == int.class) f.set(o, f.getName().length());
    return o;
  }

  static void same(Object src, Object dst) throws Exception {
    for (Field f : src.getClass().getFields())
      assertEquals(f.get(src), dst.getClass().getField(f.getName()).get(dst));
  }

  @Test
  public void dataGetters() throws Exception {
    var s = fill(new PlayerState());
    s.payload = new byte[1];
    var a = w(s);
    assertEquals("nametoken59", a.getName() + a.getToken() + a.getCount() + a.getErrorCode());
    assertSame(s.payload, a.getPayload());
    for (Object o : new Object[] {a.getAppInfo(), a.getBuildInfo(), a.getSettings(), a.getDeviceInfo(),
        a.getVersionInfo(), a.getUrl(), a.getMediaInfo(), a.getSummary(), a.getMetadata()})
      assertNull(o);
    for (Field f : PlayerState.class.getFields())
      if (f.getType().getName().startsWith("app.")) f.set(s, fill(f.getType().newInstance()));
    same(s.versionInfo, a.getAppInfo());
    same(s.buildDetails, a.getBuildInfo());
    same(s.settingsInfo, a.getSettings());
    same(s.deviceInfo, a.getDeviceInfo());
    same(s.labelInfo, a.getVersionInfo());
    same(s.urlInfo, a.getUrl());
    same(s.appDetails, a.getMediaInfo());
    same(s.requestInfo, a.getSummary());
    s.requestInfo.end = fill(new HeaderInfo());
    var r = a.getSummary();
    assertNull(r.start);
    assertEquals("textfalse", r.end.text + r.end.flag);
  }

  @Test
  public void metadata() throws Exception {
    var s = new PlayerState();
    var h = s.metadataHolder = fill(new MetadataHolder());
    var a = w(s);
    h.summary = fill(new SummaryInfo());
    h.labels = new LabelInfo[] {null, fill(new LabelInfo())};
    h.versions = new VersionInfo[] {fill(new VersionInfo()), null};
    h.links = new String[] {"l"};
    h.tracks = new TrackInfoArray[] {null, fill(new TrackInfoArray())};
    var r = a.getMetadata();
    same(h.summary, r.name);
    assertEquals("titleidentifier[l]111", r.title + r.identifier + r.links + r.labels.size() + r.versions.size()
        + r.tracks.size());
    same(h.labels[1], r.labels.get(0));
    same(h.versions[0], r.versions.get(0));
    same(h.tracks[1], r.tracks.get(0));
  }

  @Test
  public void boundingBox() {
    var s = new PlayerState();
    var a = w(s);
    assertNull(a.getBoundingBox());
    s.cornerPoints = new Point[] {new Point(3, -1), new Point(-2, 5), new Point(4, 2)};
    assertEquals(new Rect(-2, -1, 4, 5), a.getBoundingBox());
    assertSame(s.cornerPoints, a.getCornerPoints());
  }

  static Image img(int w, int h, long t) {
    return new Image() {
      public int getWidth() { return w; }
      public int getHeight() { return h; }
      public TimestampInfo getInfo() { return new TimestampInfo(null, ImageSource.EMPTY, t); }
    };
  }

  @Test
  public void imageReader() {
    var b = new StringBuilder();
    var sf = new Surface(new SurfaceTexture(0));
    Image[] im = {img(64, 48, 7), img(32, 24, 8)};
    var got = new Object[2];
    Executor ex = Runnable::run;
    var a = w(new reader.ImageReaderSource() {
      public int getState() { return 1; }
      public void addListener(Listener l, Executor e) { got[0] = l; b.append(e == ex); }
      public Image getLatestImage() { return im[0]; }
      public Image acquireLatestImage() { return im[1]; }
      public void close() { b.append('c'); }
      public int getHeight() { return 2; }
      public int getWidth() { return 3; }
      public Surface getSurface() { return sf; }
      public int getFrameCount() { return 4; }
      public void release() { b.append('r'); }
    });
    for (Image i : new Image[] {a.getLatestImage(), a.acquireLatestImage()})
      b.append(((WrappedImage) i).size + " " + i.getInfo().timestamp + " ");
    im[0] = null;
    assertNull(a.getLatestImage());
    a.close();
    a.release();
    assertSame(sf, a.getSurface());
    a.addListener(p -> got[1] = p, ex);
    ((Listener) got[0]).onImageAvailable(null);
    assertSame(a, got[1]);
    b.append("" + a.getState() + a.getHeight() + a.getWidth() + a.getFrameCount());
    assertEquals("64x48 7 32x24 8 crtrue1234", b.toString());
  }

  @Test
  public void futures() throws Exception {
    for (Object d : new Object[] {new FutureChain(), new ListFuture()}) {
      var a = new WrapperAdapter(d instanceof FutureChain ? 8 : 3, d);
      var c = new ResultCompleter();
      a.setResult(c);
      assertEquals("The result can only set once!",
          assertThrows(IllegalStateException.class, () -> a.setResult(new ResultCompleter())).getMessage());
      assertSame(c, d.getClass().getField("completer").get(d));
    }
    var c = new ResultCompleter();
    var a = w(c);
    var in = List.of(1, 2);
    a.onSuccess(in);
    assertEquals(in, c.value);
    assertNotSame(in, c.value);
    var t = new TimeoutException();
    a.onFailure(t);
    assertSame(t, c.exception);
    a.onFailure(new RuntimeException());
    assertEquals(List.of(), c.value);
  }

  static InvocationHandler h(String p) {
    return (o, m, x) -> p;
  }

  @Test
  public void webView() {
    Class<?> f = org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface.class;
    var a = w(Proxy.newProxyInstance(f.getClassLoader(), new Class<?>[] {f},
        (o, m, x) -> switch (m.getName()) {
          case "getStatics" -> h("s");
          case "getWebkitToCompatConverter" -> h("c");
          default -> new String[] {"F"};
        }));
    assertArrayEquals(new String[] {"F"}, a.a());
    assertEquals("s", a.getStatics().getVariationsHeader());
    assertEquals("c", a.getWebkitToCompatConverter().convertWebResourceError((InvocationHandler) null));
  }

  @Test
  public void glue() {
    var ch = new inject.ContextHolder();
    ch.context = RuntimeEnvironment.getApplication();
    assertEquals(ch.context.getPackageName(), w(ch).get());
    var lr = com.google.android.gms.location.LocationResult.create(List.of(new android.location.Location("gps")));
    var got = new Object[1];
    w(lr).dispatchLocation(r -> got[0] = r);
    assertSame(lr, got[0]);
    var es = Executors.newSingleThreadExecutor();
    new WrapperAdapter(15).submit(es);
    assertTrue(es.isShutdown());
    var lh = new holders.ListenerHolder();
    var a = w(lh);
    a.setSink(null, new resolution.ResultResolver() {});
    assertNotNull(lh.resolver);
    a.clearListener();
    assertNull(lh.resolver);
    a = new WrapperAdapter(13);
    ((Observable) ((WrapperAdapter) a.delegate).delegate).addObserver((o, v) -> got[0] = "emitted");
    a.cancelLoad();
    assertEquals("emitted", got[0]);
    var hm = new HeaderMap(Map.of("k", "v"));
    var rb = w(hm).buildRequest();
    assertEquals(hm.map, rb.map);
    assertNotNull(rb.headerBuilder);
    var e = new RuntimeException();
    a.onError(e);
    var li = org.robolectric.shadows.ShadowLog.getLogsForTag("ObserverToConsumerAdapter").get(0);
    assertEquals("6Unexpected error in Observable", li.type + li.msg);
    assertSame(e, li.throwable);
  }

  @Test
  public void constructors() {
    var l = new ArrayList<>(List.of(new WrapperAdapter(UUID.randomUUID(), 0, null),
        new WrapperAdapter(new collect.CodecList(List.of(1, 2))), new WrapperAdapter(new config.Config())));
    for (int i : new int[] {12, 13, 14, 15, 19, 24, 28, 7}) l.add(new WrapperAdapter(i));
    var k = "";
    for (var x : l) k += x.kind + (x.delegate == null ? "" : x.delegate.getClass().getSimpleName()) + " ";
    assertEquals("1UUID 21ArrayList 29CopyOnWriteArrayList 12ThresholdConfig 13WrapperAdapter 14Observer"
        + " 15WebViewPigeonHandler 19 24UrlFactory 28ByteReader 7HashSet ", k);
    assertEquals(List.of(1, 2), l.get(1).delegate);
    assertEquals(15, ((webview.pigeon.WebViewPigeonHandler) l.get(6).delegate).kind);
  }
}
