package app.media2;

import static org.junit.Assert.*;

import android.graphics.Point;
import android.graphics.Rect;
import android.location.Location;
import android.util.Log;
import android.util.Size;
import android.view.Surface;
import app.media.*;
import camera.*;
import com.google.android.gms.location.LocationResult;
import completion.ResultCompleter;
import details.DeviceDetails;
import events.MetadataEntry;
import futures.*;
import headers.*;
import holders.ListenerHolder;
import imaging.*;
import inject.ContextHolder;
import java.lang.reflect.*;
import java.util.*;
import java.util.concurrent.*;
import observe.Observer;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import reader.ImageReaderSource;
import resolution.ResultResolver;
import results.*;
import timing.TimestampInfo;
import web.UrlLink;

/**
 * Each test builds a WrapperAdapter from an int and a delegate and checks the behaviour it exposes
 * for that delegate.
 */
@RunWith(RobolectricTestRunner.class)
public class WrapperAdapterGlueTest {
    @Test
    public void dataGetters() {
        // An empty state must make every getter return null rather than an empty result.
        PlayerState state = new PlayerState();
        WrapperAdapter adapter = new WrapperAdapter(0, state);
        assertNull(adapter.getAppInfo());
        assertNull(adapter.getBuildInfo());
        assertNull(adapter.getSettings());
        assertNull(adapter.getDeviceInfo());
        assertNull(adapter.getVersionInfo());
        assertNull(adapter.getUrl());
        assertNull(adapter.getMediaInfo());
        assertNull(adapter.getSummary());
        assertNull(adapter.getMetadata());
        assertNull(adapter.getBoundingBox());
        // Each assignment also stores the object in state after the adapter was built, so the
        // getters below must read state at call time.
        VersionInfo version = state.versionInfo = new VersionInfo();
        version.type = 1;
        version.value = "2.4.1";
        version.title = "Player";
        version.body = "Bug fixes";
        BuildDetails build = state.buildDetails = new BuildDetails();
        build.first = "arm64-v8a";
        build.second = "release";
        SettingsInfo settings = state.settingsInfo = new SettingsInfo();
        settings.key = "autoplay";
        settings.value = "on";
        DeviceInfo device = state.deviceInfo = new DeviceInfo();
        device.name = "Pixel 8";
        device.key = "shiba";
        device.mode = 2;
        LabelInfo label = state.labelInfo = new LabelInfo();
        label.label = "Home";
        label.type = 3;
        UrlInfo url = state.urlInfo = new UrlInfo();
        url.title = "Trailer";
        url.url = "https://example.com/trailer.mp4";
        AppDetails details = state.appDetails = new AppDetails();
        details.type = "licence";
        details.givenName = "Ada";
        details.middleName = "Maria";
        details.familyName = "King";
        details.gender = "F";
        details.street = "12 Analytical Way";
        details.city = "London";
        details.region = "Greater London";
        details.postalCode = "N1 9GU";
        details.number = "D1234567";
        details.issueDate = "2020-01-15";
        details.expiryDate = "2030-01-14";
        details.birthDate = "1815-12-10";
        details.country = "GB";
        RequestInfo request = state.requestInfo = new RequestInfo();
        request.title = "Premiere";
        request.description = "Opening night";
        request.location = "Odeon";
        request.organizer = "Studio";
        request.status = "CONFIRMED";
        // Only end is set on the request, and start stays null.
        HeaderInfo end = request.end = new HeaderInfo();
        end.text = "2026-12-20T21:00";
        // Each result copies field by field. For example, the version info's type, value, title
        // and body reappear on the AppInfo.
        AppInfo appInfo = adapter.getAppInfo();
        assertEquals(1, appInfo.type);
        assertEquals("2.4.1", appInfo.value);
        assertEquals("Player", appInfo.title);
        assertEquals("Bug fixes", appInfo.body);
        BuildSummary buildSummary = adapter.getBuildInfo();
        assertEquals("arm64-v8a", buildSummary.first);
        assertEquals("release", buildSummary.second);
        MetadataEntry entry = adapter.getSettings();
        assertEquals("autoplay", entry.key);
        assertEquals("on", entry.value);
        DeviceDetails deviceDetails = adapter.getDeviceInfo();
        assertEquals("Pixel 8", deviceDetails.name);
        assertEquals("shiba", deviceDetails.key);
        assertEquals(2, deviceDetails.mode);
        // getVersionInfo returns the label info's label and type in a LabelDetails.
        LabelDetails labelDetails = adapter.getVersionInfo();
        assertEquals("Home", labelDetails.label);
        assertEquals(3, labelDetails.type);
        UrlLink urlLink = adapter.getUrl();
        assertEquals("Trailer", urlLink.title);
        assertEquals("https://example.com/trailer.mp4", urlLink.url);
        // getMediaInfo copies all fourteen AppDetails string fields unchanged.
        DetailSummary mediaInfo = adapter.getMediaInfo();
        assertEquals("licence", mediaInfo.type);
        assertEquals("Ada", mediaInfo.givenName);
        assertEquals("Maria", mediaInfo.middleName);
        assertEquals("King", mediaInfo.familyName);
        assertEquals("F", mediaInfo.gender);
        assertEquals("12 Analytical Way", mediaInfo.street);
        assertEquals("London", mediaInfo.city);
        assertEquals("Greater London", mediaInfo.region);
        assertEquals("N1 9GU", mediaInfo.postalCode);
        assertEquals("D1234567", mediaInfo.number);
        assertEquals("2020-01-15", mediaInfo.issueDate);
        assertEquals("2030-01-14", mediaInfo.expiryDate);
        assertEquals("1815-12-10", mediaInfo.birthDate);
        assertEquals("GB", mediaInfo.country);
        InfoRecord summary = adapter.getSummary();
        assertEquals("Premiere", summary.title);
        assertEquals("Opening night", summary.description);
        assertEquals("Odeon", summary.location);
        assertEquals("Studio", summary.organizer);
        assertEquals("CONFIRMED", summary.status);
        // The missing start stays null, and the copied end keeps its text and reports flag false.
        assertNull(summary.start);
        assertEquals("2026-12-20T21:00", summary.end.text);
        assertFalse(summary.end.flag);
    }

    @Test
    public void metadata() {
        // A metadata holder with name parts, a title, an identifier and four arrays is attached to
        // the state before the adapter is built.
        PlayerState state = new PlayerState();
        MetadataHolder holder = new MetadataHolder();
        SummaryInfo name = holder.summary = new SummaryInfo();
        name.fullText = "Dr. Ada Maria King Jr.";
        name.prefix = "Dr.";
        name.given = "Ada";
        name.middle = "Maria";
        name.family = "King";
        name.suffix = "Jr.";
        name.phonetic = "ay-da";
        holder.title = "Mathematician";
        holder.identifier = "contact-7";
        LabelInfo work = new LabelInfo();
        work.label = "Work";
        // Null entries sit on either side of the real ones in the labels, versions and tracks
        // arrays, to check that they are dropped.
        holder.labels = new LabelInfo[] {null, work};
        VersionInfo email = new VersionInfo();
        email.value = "ada@example.com";
        holder.versions = new VersionInfo[] {email, null};
        holder.links = new String[] {"https://example.com/ada"};
        TrackInfoArray address = new TrackInfoArray();
        address.type = 4;
        address.lines = new String[] {"12 Analytical Way", "London"};
        holder.tracks = new TrackInfoArray[] {null, address};
        state.metadataHolder = holder;
        // getMetadata copies the name fields one for one, and each array becomes a list with its
        // null elements removed.
        InfoRecord record = new WrapperAdapter(0, state).getMetadata();
        assertEquals("Dr. Ada Maria King Jr.", record.name.fullText);
        assertEquals("Dr.", record.name.prefix);
        assertEquals("Ada", record.name.given);
        assertEquals("Maria", record.name.middle);
        assertEquals("King", record.name.family);
        assertEquals("Jr.", record.name.suffix);
        assertEquals("ay-da", record.name.phonetic);
        assertEquals("Mathematician", record.title);
        assertEquals("contact-7", record.identifier);
        assertEquals(1, record.labels.size());
        assertEquals("Work", ((LabelDetails) record.labels.get(0)).label);
        assertEquals(1, record.versions.size());
        assertEquals("ada@example.com", ((AppInfo) record.versions.get(0)).value);
        // The links array becomes a list with the same elements.
        assertEquals(Arrays.asList("https://example.com/ada"), record.links);
        assertEquals(1, record.tracks.size());
        TrackDetails track = (TrackDetails) record.tracks.get(0);
        assertEquals(4, track.type);
        // The track's lines array is passed through as the same instance, not copied.
        assertSame(address.lines, track.lines);
    }

    @Test
    public void boundingBox() {
        PlayerState state = new PlayerState();
        // Points (3,-1), (-2,5) and (4,2) give min x -2, min y -1, max x 4 and max y 5, so the
        // bounds are Rect(-2, -1, 4, 5).
        state.cornerPoints = new Point[] {new Point(3, -1), new Point(-2, 5), new Point(4, 2)};
        assertEquals(new Rect(-2, -1, 4, 5), new WrapperAdapter(0, state).getBoundingBox());
    }

    /**
     * Builds a stub Image with a fixed size. Its getInfo makes a new TimestampInfo on each call,
     * with a null tag, ImageSource.EMPTY and the given timestamp.
     */
    static Image image(int width, int height, long timestamp) {
        return new Image() {
            @Override public int getWidth() { return width; }
            @Override public int getHeight() { return height; }
            @Override public TimestampInfo getInfo() { return new TimestampInfo(null, ImageSource.EMPTY, timestamp); }
        };
    }

    @Test
    public void imageReader() {
        // The reader stub returns the first image from getLatestImage and the second from
        // acquireLatestImage. It also records the listener and executor that the adapter
        // registers.
        Image[] images = {image(640, 480, 7000), image(320, 240, 8000)};
        Object[] added = new Object[2];
        WrapperAdapter adapter = new WrapperAdapter(0, new ImageReaderSource() {
            // The remaining reader methods return fixed values, since the test never relies on
            // them.
            @Override public int getState() { return 0; }
            @Override public void addListener(Listener listener, Executor executor) { added[0] = listener; added[1] = executor; }
            @Override public Image getLatestImage() { return images[0]; }
            @Override public Image acquireLatestImage() { return images[1]; }
            @Override public void close() { }
            @Override public int getHeight() { return 0; }
            @Override public int getWidth() { return 0; }
            @Override public Surface getSurface() { return null; }
            @Override public int getFrameCount() { return 0; }
            @Override public void release() { }
        });
        // Each non-null image is wrapped with a Size made from its width and height, and its info,
        // including the timestamp, passes through.
        WrappedImage latest = (WrappedImage) adapter.getLatestImage();
        assertEquals(new Size(640, 480), latest.size);
        assertEquals(7000, latest.getInfo().timestamp);
        assertEquals(new Size(320, 240), ((WrappedImage) adapter.acquireLatestImage()).size);
        // When the reader's latest image is null, the adapter returns null instead of wrapping it.
        images[0] = null;
        assertNull(adapter.getLatestImage());
        Executor executor = Runnable::run;
        ImageProvider[] notified = new ImageProvider[1];
        // The adapter passes its own listener and the same executor to the reader. Firing that
        // listener calls back with the adapter itself as the provider.
        adapter.addListener(provider -> notified[0] = provider, executor);
        assertSame(executor, added[1]);
        ((Listener) added[0]).onImageAvailable(null);
        assertSame(adapter, notified[0]);
    }

    @Test
    public void futures() {
        // A FutureChain or ListFuture delegate receives the completer through setResult, while a
        // completer used as the delegate receives the success and failure results.
        ResultCompleter completer = new ResultCompleter();
        FutureChain chain = new FutureChain();
        WrapperAdapter chainAdapter = new WrapperAdapter(8, chain);
        chainAdapter.setResult(completer);
        assertSame(completer, chain.completer);
        // A second setResult on the same chain must fail with this exact message.
        IllegalStateException again = assertThrows(IllegalStateException.class, () -> chainAdapter.setResult(new ResultCompleter()));
        assertEquals("The result can only set once!", again.getMessage());
        ListFuture listFuture = new ListFuture();
        new WrapperAdapter(3, listFuture).setResult(completer);
        assertSame(completer, listFuture.completer);
        WrapperAdapter adapter = new WrapperAdapter(0, completer);
        List<Integer> frames = Arrays.asList(1, 2);
        // onSuccess stores a list equal to the frames but not the same instance.
        adapter.onSuccess(frames);
        assertEquals(frames, completer.value);
        assertNotSame(frames, completer.value);
        TimeoutException timeout = new TimeoutException();
        // A TimeoutException is stored as the exception, while another RuntimeException leaves an
        // empty list as the value.
        adapter.onFailure(timeout);
        assertSame(timeout, completer.exception);
        adapter.onFailure(new RuntimeException());
        assertEquals(Collections.emptyList(), completer.value);
    }

    @Test
    public void webView() {
        // Two handlers that return fixed strings for any call.
        InvocationHandler statics = (proxy, method, args) -> "variations-header";
        InvocationHandler converter = (proxy, method, args) -> "converted-error";
        Class<?> factoryType = WebViewProviderFactoryBoundaryInterface.class;
        // The proxy picks its answer by method name: a handler for getStatics and for
        // getWebkitToCompatConverter, and a one-feature array for any other method, including
        // getSupportedFeatures.
        Object factory = Proxy.newProxyInstance(factoryType.getClassLoader(), new Class<?>[] {factoryType},
                (proxy, method, args) -> switch (method.getName()) {
                    case "getStatics" -> statics;
                    case "getWebkitToCompatConverter" -> converter;
                    default -> new String[] {"FORCE_DARK"};
                });
        WrapperAdapter adapter = new WrapperAdapter(0, factory);
        assertArrayEquals(new String[] {"FORCE_DARK"}, adapter.getSupportedFeatures());
        // The adapter wraps each returned handler in a typed interface, so getVariationsHeader and
        // convertWebResourceError reach the handler and return its string.
        assertEquals("variations-header", adapter.getStatics().getVariationsHeader());
        assertEquals("converted-error", adapter.getWebkitToCompatConverter().convertWebResourceError((InvocationHandler) null));
    }

    @Test
    public void glue() {
        ContextHolder contextHolder = new ContextHolder();
        contextHolder.context = RuntimeEnvironment.getApplication();
        // With a ContextHolder as the delegate, get returns the application's package name.
        assertEquals(contextHolder.context.getPackageName(), new WrapperAdapter(0, contextHolder).get());
        LocationResult result = LocationResult.create(Arrays.asList(new Location("gps")));
        LocationResult[] received = new LocationResult[1];
        // The same LocationResult instance is handed to the consumer.
        new WrapperAdapter(0, result).dispatchLocation(location -> received[0] = location);
        assertSame(result, received[0]);
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // When the adapter is built from an int alone, submit shuts the given executor down.
        new WrapperAdapter(15).submit(executor);
        assertTrue(executor.isShutdown());
        ListenerHolder listenerHolder = new ListenerHolder();
        WrapperAdapter resolverAdapter = new WrapperAdapter(0, listenerHolder);
        ResultResolver resolver = new ResultResolver() {};
        // setSink stores the resolver in the ListenerHolder, and clearListener sets it back to
        // null.
        resolverAdapter.setSink(null, resolver);
        assertSame(resolver, listenerHolder.resolver);
        resolverAdapter.clearListener();
        assertNull(listenerHolder.resolver);
        WrapperAdapter loadAdapter = new WrapperAdapter(13);
        // This adapter's delegate is itself a WrapperAdapter whose delegate is an Observer.
        // cancelLoad must notify that Observer's observers, with the Observer as the source.
        Observer observer = (Observer) ((WrapperAdapter) loadAdapter.delegate).delegate;
        Object[] notifiedBy = new Object[1];
        observer.addObserver((observable, value) -> notifiedBy[0] = observable);
        loadAdapter.cancelLoad();
        assertSame(observer, notifiedBy[0]);
        HeaderMap headers = new HeaderMap(Collections.singletonMap("Accept", "video/mp4"));
        // buildRequest copies the header map into the request and creates its header builder.
        RequestBuilder request = new WrapperAdapter(0, headers).buildRequest();
        assertEquals(headers.map, request.map);
        assertNotNull(request.headerBuilder);
        RuntimeException error = new RuntimeException();
        // onError logs at ERROR under ObserverToConsumerAdapter with a fixed message and the same
        // throwable. get(0) relies on this being the first such log in the test.
        new WrapperAdapter(0).onError(error);
        ShadowLog.LogItem item = ShadowLog.getLogsForTag("ObserverToConsumerAdapter").get(0);
        assertEquals(Log.ERROR, item.type);
        assertEquals("Unexpected error in Observable", item.msg);
        assertSame(error, item.throwable);
    }
}
