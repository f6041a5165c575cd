/*
 * Adapts one object to many interfaces: the final kind and the untyped delegate set by each
 * constructor decide what every method forwards to, and each method casts delegate to the single
 * type it needs (PlayerState, ChunkSource, ImageReaderSource, VideoRenderer, and so on), so
 * calling a method that does not match the delegate throws ClassCastException. Many getters copy
 * nested PlayerState records into result objects and return null when the source record is absent.
 * The ChunkSource methods record load and I/O errors, cancel holders or trigger a one-time
 * restart. Other methods forward image-reader calls, complete futures, read ID3 tags from an
 * InputSource, or return fixed values.
 */
package app.media2;

import common.TagData;
import common.MimeTypeChecks;
import common.AudioAttributesApi32;
import common.AudioAttributesConfig;
import common.AudioAttributesApi29;

import camera.ImageSource;
import camera.Listener;
import camera.ImageProvider;
import camera.StreamProvider;
import camera.InfoRecord;

import util.Util;
import util.ByteReader;

import app.media.UrlInfo;
import app.media.PlayerState;
import app.media.TrackInfoArray;
import app.media.RequestInfo;
import app.media.AppDetails;
import app.media.BuildDetails;
import app.media.LabelInfo;
import app.media.DeviceInfo;
import app.media.HeaderInfo;
import app.media.SettingsInfo;
import app.media.MetadataHolder;
import app.media.VersionInfo;
import app.media.SummaryInfo;

import web.UrlFactory;
import web.UrlLink;

import capability.CapabilityResult;

import loading.LoadError;
import loading.LoadHandler;

import webview.pigeon.WebViewPigeonHandler;

import observe.Observer;

import streaming.CancelledException;
import streaming.Chunk;
import streaming.SourceTask;
import streaming.ChunkHolder;
import streaming.ChunkSource;

import headers.ListFactory;
import headers.HeaderBuilder;
import headers.RequestBuilder;
import headers.HeaderMap;

import callbacks.Callback;

import output.Sink;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.media.AudioAttributes;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Size;
import android.view.Surface;

import transfer.Holder;
import transfer.LoadErrorActions;
import transfer.LoadTask;

import com.google.android.gms.location.LocationResult;

import video.RenderedFirstFrame;
import video.Renderer;
import video.VideoRenderer;

import lifecycle.Releasable;

import input.InputSource;

import config.Config;

import java.io.EOFException;
import java.io.IOException;
import java.net.BindException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeoutException;

import listeners.ListenerInterface;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

import events.HandlerWrapper;
import events.MetadataEntry;

import tuning.ThresholdConfig;

import imaging.Image;
import imaging.WrappedImage;

import wrapping.ResultWrapper;

import timing.TimestampInfo;

import reader.ImageReaderSource;
import reader.ListenerRelay;

import futures.FutureChain;
import futures.FutureListener;
import futures.ListFuture;

import completion.ResultAttacher;
import completion.ResultCompleter;

import core.Checks;
import core.CodecSelector;

import collect.CodecList;

import holders.ListenerHolder;

import resolution.ResultResolver;
import resolution.Resolver;

import boundary.ReflectionHelper;

import inject.ContextHolder;

import results.AppInfo;
import results.BuildSummary;
import results.DetailSummary;
import results.HeaderValue;
import results.LabelDetails;
import results.TrackDetails;

import details.DeviceDetails;

import location.LocationReceiver;

import frames.Frame;

import errors.LoadErrorInfo;

import logging.Logger;

import tags.TagDecoder;

import processing.Processor;

import sinks.ResultSink;

import hooks.Hook;

public final class WrapperAdapter implements ImageProvider, FutureListener, StreamProvider, ListenerInterface, ResultAttacher,
        LoadHandler, Processor, ResultSink, Holder, Callback, Resolver, Sink, Hook,
        Renderer, Releasable {
    /**
     * Static and volatile, so a value written by one thread is seen by reads on other threads.
     */
    public static volatile WrapperAdapter cachedInstance;
    /**
     * Fixed per instance; besides recording which constructor ran, setResult reads it to choose
     * between the FutureChain and ListFuture delegates.
     */
    public final int kind;
    /**
     * Public and untyped, so nothing checks that it matches kind; each method assumes its own
     * type.
     */
    public Object delegate;

    /**
     * Takes kind and delegate as given, with no check that they belong together.
     */
    public WrapperAdapter(int kind, Object obj) {
        this.kind = kind;
        this.delegate = obj;
    }

    public WrapperAdapter(int i) {
        this.kind = i;
        // The kind selects which delegate this adapter starts with; kind 19 starts without one.
        switch (i) {
            case 12:
                this.delegate = new ThresholdConfig(5, 1.0F, false);
                return;
            case 13:
                // Kind 13 nests a kind 14 adapter, whose delegate is an Observer; cancelLoad
                // relies on exactly this two-level shape.
                this.delegate = new WrapperAdapter(14);
                return;
            case 14:
                this.delegate = new Observer();
                return;
            case 15:
                this.delegate = new WebViewPigeonHandler(15);
                return;
            case 19:
                return;
            case 24:
                this.delegate = new UrlFactory();
                return;
            case 28:
                this.delegate = new ByteReader(10);
                return;
            // Any kind not listed, such as 0 or 20, starts with a new empty HashSet.
            default:
                this.delegate = new HashSet<>();
                return;
        }
    }

    /**
     * The delegate is whatever ListFactory.copy returns for the list.
     */
    public WrapperAdapter(CodecList list) {
        this.kind = 21;
        this.delegate = ListFactory.copy(list);
    }

    /**
     * Builds platform AudioAttributes from the config's content type, flags and usage, then adds
     * extras that depend on the API level.
     */
    public WrapperAdapter(AudioAttributesConfig audioAttributes) {
        this.kind = 2;
        AudioAttributes.Builder builder = new AudioAttributes.Builder().setContentType(audioAttributes.contentType).setFlags(audioAttributes.flags).setUsage(audioAttributes.usage);
        // The gates add up: API 30 runs only the level 29 step, and API 33 runs both steps.
        int i = Util.apiLevel;
        if (i >= 29) {
            AudioAttributesApi29.configure(builder);
        }
        if (i >= 32) {
            AudioAttributesApi32.configure(builder);
        }
        this.delegate = builder.build();
    }

    /**
     * A CopyOnWriteArrayList lets readers iterate while other threads add to it.
     */
    public WrapperAdapter(Config config) {
        this.kind = 29;
        this.delegate = new CopyOnWriteArrayList();
    }

    /**
     * Kind 1 keeps only the UUID as its delegate.
     */
    public WrapperAdapter(UUID uuid, int i, byte[] bArr) {
        this.kind = 1;
        this.delegate = uuid;
    }

    /**
     * Null in gives null out; otherwise the image is paired with its own width and height and with
     * a TimestampInfo that carries the image's timestamp and the empty ImageSource.
     */
    public static WrappedImage wrapImage(Image image) {
        if (image == null) return null;
        return new WrappedImage(image, new Size(image.getWidth(), image.getHeight()), new ResultWrapper(new TimestampInfo(null, ImageSource.EMPTY, image.getInfo().getTimestamp())));
    }

    @Override
    public AppInfo getAppInfo() {
        // Copies the version record into an AppInfo, passing type and value before title and body;
        // null when the state has no version record.
        VersionInfo info = ((PlayerState)this.delegate).versionInfo;
        if (info != null) {
            String title = info.title;
            String body = info.body;
            int type = info.type;
            String value = info.value;
            return new AppInfo(type, value, title, body);
        }
        return null;
    }

    @Override
    public BuildSummary getBuildInfo() {
        // Null when the state has no build details; otherwise a BuildSummary of the first and
        // second values.
        BuildDetails details = ((PlayerState)this.delegate).buildDetails;
        if (details != null) {
            return new BuildSummary(details.first, details.second);
        }
        return null;
    }

    @Override
    public boolean isEnabled() {
        // Always reports enabled, whatever the delegate holds.
        return true;
    }

    @Override
    public void onCompletion(LoadTask loadable, long elapsedRealtimeMs, long loadDurationMs) {
        // With chunks still pending, it cancels the first holder whose task holds this exact chunk
        // object, compared by reference. For holders [A, B] where B carries the chunk, i reaches
        // 1, B is cancelled and the loop stops. With nothing pending, it restarts the source only
        // while restarted is false.
        Chunk chunk = (Chunk) loadable;
        ChunkSource chunkSource = (ChunkSource)this.delegate;
        if (chunkSource.getPendingCount() != 0) {
            int i = 0;
            while (true) {
                ArrayList arrayList = chunkSource.holders;
                if (i >= arrayList.size()) {
                    break;
                }
                ChunkHolder chunkHolder = (ChunkHolder) arrayList.get(i);
                if (chunkHolder.task.chunk == chunk) {
                    chunkHolder.cancel();
                    break;
                }
                i++;
            }
            // The tracker status becomes 1 even when no holder matched the chunk.
            chunkSource.tracker.status = 1;
        } else if (!chunkSource.restarted) {
            ChunkSource.restart(chunkSource);
        }
    }

    @Override
    public long getDuration() {
        // A fixed 0, whatever the delegate holds.
        return 0;
    }

    @Override
    public MetadataEntry getSettings() {
        // Null without settings; otherwise an entry with the fixed first argument 9 plus the
        // settings key and value.
        SettingsInfo settingsInfo = ((PlayerState)this.delegate).settingsInfo;
        if (settingsInfo != null) {
            return new MetadataEntry(9, settingsInfo.key, settingsInfo.value);
        }
        return null;
    }

    @Override
    public void flushQueue() {
        ChunkSource chunkSource = (ChunkSource)this.delegate;
        // Posts the task with mode 1 to the source's handler, so the work runs later on that
        // handler's thread, not inside this call.
        chunkSource.handler.post(new SourceTask(chunkSource, 1));
    }

    @Override
    public void onError(Throwable th) {
        // Only logs the throwable; it is not rethrown, so the observable's caller carries on.
        Logger.report("ObserverToConsumerAdapter", "Unexpected error in Observable", th);
    }

    @Override
    public int getState() {
        return ((ImageReaderSource)this.delegate).getState();
    }

    @Override
    public void setSink(Object obj, ResultResolver resultResolver) {
        ((ListenerHolder)this.delegate).resolver = resultResolver;
    }

    @Override
    public void addListener(Listener listener, Executor executor) {
        // The listener is wrapped in a relay that also holds this adapter and the tag 0 before it
        // is registered with the reader on the given executor.
        ListenerRelay relay = new ListenerRelay(0, this, listener);
        ((ImageReaderSource)this.delegate).addListener(relay, executor);
    }

    @Override
    public long getOffset(long j) {
        // Returns 1 whatever position is passed.
        return 1;
    }

    @Override
    public long getRate(long j, long j2) {
        // Returns 1 whatever arguments are passed.
        return 1;
    }

    @Override
    public DeviceDetails getDeviceInfo() {
        // Null without device info; otherwise the DeviceDetails constructor gets name, key and
        // mode in that order.
        DeviceInfo di = ((PlayerState)this.delegate).deviceInfo;
        if (di != null) {
            String key = di.key;
            int mode = di.mode;
            String name = di.name;
            return new DeviceDetails(name, key, mode);
        }
        return null;
    }

    @Override
    public Image getLatestImage() {
        // Passes the reader's image through wrapImage, so a null image from the reader gives null.
        return wrapImage(((ImageReaderSource)this.delegate).getLatestImage());
    }

    /**
     * Passes the object straight to the delegate sink's accept method.
     */
    @Override
    public void submit(Object obj) {
        ((util.Sink)this.delegate).accept(obj);
    }

    @Override
    public InfoRecord getMetadata() {
        // Flattens the metadata holder into an InfoRecord. A missing summary leaves the nested
        // record null, and null label, version or track arrays become empty lists. Null elements
        // are skipped, so labels [L1, null, L2] yield two LabelDetails.
        MetadataHolder metadataHolder = ((PlayerState)this.delegate).metadataHolder;
        InfoRecord metadata = null;
        if (metadataHolder == null) {
            return null;
        }
        SummaryInfo summary = metadataHolder.summary;
        if (summary != null) {
            String suffix = summary.suffix;
            String phonetic = summary.phonetic;
            String fullText = summary.fullText;
            String prefix = summary.prefix;
            String given = summary.given;
            String middle = summary.middle;
            String family = summary.family;
            // The record takes the full text first, then prefix, given, middle, family, suffix and
            // phonetic, which is not the order the fields are read in.
            metadata = new InfoRecord(fullText, prefix, given, middle, family, suffix, phonetic);
        }
        ArrayList arrayList = new ArrayList();
        LabelInfo[] labels = metadataHolder.labels;
        if (labels != null) {
            for (int i = 0; i < labels.length; i++) {
                LabelInfo labelInfo = labels[i];
                if (labelInfo != null) {
                    String label = labelInfo.label;
                    int type = labelInfo.type;
                    arrayList.add(new LabelDetails(label, type));
                }
            }
        }
        ArrayList arrayList2 = new ArrayList();
        VersionInfo[] versions = metadataHolder.versions;
        if (versions != null) {
            int i2 = 0;
            while (i2 < versions.length) {
                VersionInfo versionInfo = versions[i2];
                if (versionInfo != null) {
                    String title = versionInfo.title;
                    String body = versionInfo.body;
                    int type = versionInfo.type;
                    String value = versionInfo.value;
                    arrayList2.add(new AppInfo(type, value, title, body));
                }
                i2++;
            }
        }
        String[] links = metadataHolder.links;
        // Arrays.asList gives a fixed-size list backed by the links array, so later writes to that
        // array show through; a null array gives a new empty ArrayList.
        List asList = links != null ? Arrays.asList(links) : new ArrayList();
        ArrayList arrayList3 = new ArrayList();
        TrackInfoArray[] tracks = metadataHolder.tracks;
        if (tracks != null) {
            for (int i3 = 0; i3 < tracks.length; i3++) {
                TrackInfoArray trackInfo = tracks[i3];
                if (trackInfo != null) {
                    int type = trackInfo.type;
                    String[] lines = trackInfo.lines;
                    arrayList3.add(new TrackDetails(type, lines));
                }
            }
        }
        String title = metadataHolder.title;
        String id = metadataHolder.identifier;
        // The top-level record gets the summary record, title, identifier and the four lists in
        // this order.
        return new InfoRecord(metadata, title, id, arrayList, arrayList2, asList, arrayList3);
    }

    /**
     * Snapshots the header map into a new RequestBuilder and attaches a fresh, empty HeaderBuilder
     * to it.
     */
    public RequestBuilder buildRequest() {
        Map map = ((HeaderMap)this.delegate).toMap();
        HeaderBuilder headerBuilder = new HeaderBuilder();
        RequestBuilder request = new RequestBuilder(map);
        request.headerBuilder = headerBuilder;
        return request;
    }

    /**
     * Needs the kind 13 layout, an adapter delegate whose own delegate is an Observer, and emits
     * null to that observer.
     */
    public void cancelLoad() {
        ((Observer)((WrapperAdapter)this.delegate).delegate).emit(null);
    }

    /**
     * A cancellation that arrives before any restart triggers a restart instead of being stored;
     * after a restart it is stored like any other error.
     */
    public void setLoadError(LoadError loadError) {
        ChunkSource chunkSource = (ChunkSource)this.delegate;
        if (loadError instanceof CancelledException && !chunkSource.restarted) {
            ChunkSource.restart(chunkSource);
        } else {
            chunkSource.loadError = loadError;
        }
    }

    /**
     * Keeps the given exception as the cause when there is one, so the stored error carries both
     * the message and the underlying failure.
     */
    public void setIoError(String str, IOException iOException) {
        IOException error;
        if (iOException == null) {
            error = new IOException(str);
        } else {
            error = new IOException(str, iOException);
        }
        ((ChunkSource)this.delegate).ioError = error;
    }

    /**
     * Walks the ID3 tags at the start of the input using peeks only, decodes just the first tag
     * and skips any later ones. It then leaves the peek position just past all of them. For two
     * tags with sizes 100 and 50, totalLength becomes 110 + 60 = 170.
     */
    public TagData readId3Tag(InputSource input, io.appmetrica.analytics.push.flutter.FramePredicate framePredicate) throws IOException {
        ByteReader buffer = (ByteReader) this.delegate;
        int totalLength = 0;
        TagData tag = null;
        while (true) {
            try {
                // Too few bytes left for a 10-byte header throws EOFException, which ends the
                // walk; there may be no tag at all.
                input.peek(buffer.data, 0, 10, false);
            } catch (EOFException unused) {
                break;
            }
            buffer.setPosition(0);
            // 4801587 is 0x494433, the "ID3" marker at the start of a tag header.
            if (buffer.readInt24() != 4801587) {
                break;
            }
            // Skips the version and flag bytes of the ID3v2 header, so the size field comes next.
            buffer.skip(3);
            // A syncsafe size uses 7 bits per byte: bytes 00 00 02 01 give 2 × 128 + 1 = 257, a
            // count that leaves out the 10-byte header and is why 10 is added.
            int size = buffer.readSyncSafeInt();
            int tagLength = size + 10;
            if (tag == null) {
                // The tag buffer starts with the header already peeked, then the body is peeked in
                // right after it, so the decoder gets the whole tag in one array.
                byte[] tagBytes = new byte[tagLength];
                System.arraycopy(buffer.data, 0, tagBytes, 0, 10);
                input.peek(tagBytes, 10, size, false);
                tag = new TagDecoder(framePredicate).decode(tagLength, tagBytes);
            } else {
                input.skipPeek(size, false);
            }
            totalLength += tagLength;
        }
        // Resets the peek position and then peeks past every tag, so the next peek starts at the
        // first byte after them.
        input.peekOffset = 0;
        input.skipPeek(totalLength, false);
        return tag;
    }

    /**
     * A null or non-image MIME type gives level 0; JPEG, WebP, BMP and PNG always give 4. AVIF
     * needs API 34 and HEIC or HEIF need API 26, so image/heic on API 25 breaks out of the switch
     * and gets 1.
     */
    public int getImageCapability(CodecSelector codecSelector) {
        String mimeType = codecSelector.mimeType;
        if (mimeType != null && MimeTypeChecks.isImage(mimeType)) {
            // Image types not named here reach the final return with 1.
            switch (mimeType) {
                case "image/avif":
                    if (Util.apiLevel >= 34) {
                        return CapabilityResult.of(4, 0, 0, 0);
                    }
                    break;
                case "image/heic":
                case "image/heif":
                    if (Util.apiLevel >= 26) {
                        return CapabilityResult.of(4, 0, 0, 0);
                    }
                    break;
                case "image/jpeg":
                case "image/webp":
                case "image/bmp":
                case "image/png":
                    return CapabilityResult.of(4, 0, 0, 0);
            }
            return CapabilityResult.of(1, 0, 0, 0);
        }
        return CapabilityResult.of(0, 0, 0, 0);
    }

    @Override
    public String[] getSupportedFeatures() {
        // Forwards to the boundary factory, so the feature list is whatever it reports.
        return ((WebViewProviderFactoryBoundaryInterface)this.delegate).getSupportedFeatures();
    }

    @Override
    public Image acquireLatestImage() {
        // Unlike getLatestImage, this calls the reader's acquire method, but the result is wrapped
        // the same way and null stays null.
        return wrapImage(((ImageReaderSource)this.delegate).acquireLatestImage());
    }

    @Override
    public long getPosition(long j) {
        // A fixed 0, whatever position is passed.
        return 0;
    }

    @Override
    public long getLatency(long j, long j2) {
        // A fixed 0, whatever arguments are passed.
        return 0;
    }

    /**
     * Closing is forwarded to the image reader.
     */
    @Override
    public void close() {
        ((ImageReaderSource)this.delegate).close();
    }

    @Override
    public long getEndPosition(long j, long j2) {
        // Returns the second argument unchanged and ignores the first.
        return j2;
    }

    @Override
    public int getCount() {
        // Reads the count straight from the player state.
        return ((PlayerState)this.delegate).count;
    }

    @Override
    public LabelDetails getVersionInfo() {
        // Null when the state has no label record; otherwise the label and type are copied into
        // LabelDetails.
        LabelInfo info = ((PlayerState)this.delegate).labelInfo;
        if (info != null) {
            return new LabelDetails(info.label, info.type);
        }
        return null;
    }

    @Override
    public void onFirstFrameRendered() {
        // Does nothing without an output surface. With one, it posts the event with the
        // elapsed-realtime time taken now and sets renderedFirstFrame, which is set even when the
        // dispatcher has no handler and nothing is posted.
        VideoRenderer videoRenderer = (VideoRenderer) this.delegate;
        Surface surface = videoRenderer.outputSurface;
        if (surface != null) {
            HandlerWrapper dispatcher = videoRenderer.eventDispatcher;
            Handler handler = (Handler) dispatcher.handler;
            if (handler != null) {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                handler.post(new RenderedFirstFrame(dispatcher, surface, elapsedRealtime));
            }
            videoRenderer.renderedFirstFrame = true;
        }
    }

    @Override
    public Object get() {
        // Returns the package name from the held context and throws NullPointerException instead
        // of returning null.
        Object packageName = ((Context) ((ContextHolder) this.delegate).context).getPackageName();
        if (packageName != null) {
            return packageName;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public int getHeight() {
        // Forwards to the image reader.
        return ((ImageReaderSource)this.delegate).getHeight();
    }

    @Override
    public WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
        // Wraps the untyped boundary object from the factory in a proxy that implements the
        // converter interface.
        return (WebkitToCompatConverterBoundaryInterface) ReflectionHelper.createProxy(WebkitToCompatConverterBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface)this.delegate).getWebkitToCompatConverter());
    }

    @Override
    public StaticsBoundaryInterface getStatics() {
        // Wraps the factory's statics object the same way, as a StaticsBoundaryInterface proxy.
        return (StaticsBoundaryInterface) ReflectionHelper.createProxy(StaticsBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface)this.delegate).getStatics());
    }

    @Override
    public Surface getSurface() {
        // Returns the reader's own surface.
        return ((ImageReaderSource)this.delegate).getSurface();
    }

    @Override
    public UrlLink getUrl() {
        // Null without URL info; otherwise a link with the title, the URL and the fixed value 2.
        UrlInfo urlInfo = ((PlayerState)this.delegate).urlInfo;
        if (urlInfo != null) {
            return new UrlLink(urlInfo.title, urlInfo.url, 2);
        }
        return null;
    }

    @Override
    public int getWidth() {
        // Forwards to the image reader.
        return ((ImageReaderSource)this.delegate).getWidth();
    }

    @Override
    public void dispatchLocation(LocationReceiver receiver) {
        // The delegate must be a LocationResult, and it is passed to the receiver at once, on the
        // calling thread.
        receiver.onLocationResult((LocationResult) this.delegate);
    }

    @Override
    public void onLoadCanceled(LoadTask loadable, long j, long j2, boolean z) {
        Chunk chunk = (Chunk) loadable;
    }

    @Override
    public DetailSummary getMediaInfo() {
        // Null without details. The DetailSummary takes type first and birth date and country
        // last, so the order of the arguments differs from the order the fields are read in.
        AppDetails details = ((PlayerState)this.delegate).appDetails;
        if (details == null) {
            return null;
        }
        String birthDate = details.birthDate;
        String country = details.country;
        String type = details.type;
        String givenName = details.givenName;
        String middleName = details.middleName;
        String familyName = details.familyName;
        String gender = details.gender;
        String street = details.street;
        String city = details.city;
        String region = details.region;
        String postalCode = details.postalCode;
        String number = details.number;
        String issueDate = details.issueDate;
        String expiryDate = details.expiryDate;
        return new DetailSummary(type, givenName, middleName, familyName, gender, street, city, region, postalCode, number, issueDate, expiryDate, birthDate, country);
    }

    @Override
    public void resetSurface() {
        // Updates the renderer's counters with (0, 1) only while an output surface is set.
        VideoRenderer videoRenderer = (VideoRenderer) this.delegate;
        if (videoRenderer.outputSurface != null) {
            videoRenderer.updateCounters(0, 1);
        }
    }

    @Override
    public String getName() {
        // Reads the name straight from the player state.
        return ((PlayerState)this.delegate).name;
    }

    @Override
    public int getFrameCount() {
        // Forwards to the image reader.
        return ((ImageReaderSource)this.delegate).getFrameCount();
    }

    @Override
    public long getBitrate(long j, long j2) {
        // A fixed 0, whatever arguments are passed.
        return 0;
    }

    @Override
    public Object setResult(ResultCompleter completer) {
        // Kind 8 completes a FutureChain and every other kind a ListFuture. A second call finds
        // the completer already set and fails the check. The returned label names the FutureChain
        // itself, or this adapter in the ListFuture case.
        switch (this.kind) {
            case 8:
                FutureChain futureChain = (FutureChain)this.delegate;
                Checks.require("The result can only set once!", futureChain.completer == null);
                futureChain.completer = completer;
                return "FutureChain[" + futureChain + "]";
            default:
                ListFuture listFuture = (ListFuture)this.delegate;
                Checks.require("The result can only set once!", listFuture.completer == null);
                listFuture.completer = completer;
                return "ListFuture[" + this + "]";
        }
    }

    @Override
    public void onFailure(Throwable th) {
        // A timeout reaches the completer as an exception; any other failure completes it with an
        // empty list.
        ResultCompleter completer = (ResultCompleter) this.delegate;
        if (th instanceof TimeoutException) {
            completer.setException(th);
        } else {
            completer.set(Collections.emptyList());
        }
    }

    @Override
    public void onSuccess(Object obj) {
        // getClass throws on a null list before anything is set. The copy into a new ArrayList
        // keeps later changes to the caller's list out of the result.
        List list = (List)obj;
        list.getClass();
        ((ResultCompleter) this.delegate).set(new ArrayList(list));
    }

    @Override
    public Rect getBoundingBox() {
        // Returns the smallest box that holds every corner point: points (1,5) and (4,2) give
        // Rect(1, 2, 4, 5). Null points give null, and an empty array leaves the start values, so
        // left and top are Integer.MAX_VALUE and right and bottom Integer.MIN_VALUE.
        PlayerState obj = (PlayerState) this.delegate;
        if (obj.cornerPoints != null) {
            int i = 0;
            int right = Integer.MIN_VALUE;
            int left = Integer.MAX_VALUE;
            int top = Integer.MAX_VALUE;
            int bottom = Integer.MIN_VALUE;
            while (true) {
                Point[] pointArr = obj.cornerPoints;
                if (i >= pointArr.length) {
                    break;
                }
                left = Math.min(left, pointArr[i].x);
                right = Math.max(right, obj.cornerPoints[i].x);
                top = Math.min(top, obj.cornerPoints[i].y);
                bottom = Math.max(bottom, obj.cornerPoints[i].y);
                i++;
            }
            return new Rect(left, top, right, bottom);
        }
        return null;
    }

    /**
     * Release is forwarded to the image reader.
     */
    @Override
    public void release() {
        ((ImageReaderSource)this.delegate).release();
    }

    @Override
    public byte[] getPayload() {
        // Returns the state's own array, so a caller writing to it changes the stored payload.
        return ((PlayerState)this.delegate).payload;
    }

    @Override
    public long getUnsetTimestamp(long j, long j2) {
        // Returns the same fixed constant whatever arguments are passed.
        return -9223372036854775807L;
    }

    /**
     * Undoes setSink by clearing the stored resolver.
     */
    @Override
    public void clearListener() {
        ((ListenerHolder)this.delegate).resolver = null;
    }

    /**
     * Reads the token straight from the player state.
     */
    @Override
    public String getToken() {
        return ((PlayerState)this.delegate).token;
    }

    @Override
    public Frame getTrackOutput(long j) {
        // Ignores the argument and always returns the same Frame delegate.
        return (Frame) this.delegate;
    }

    @Override
    public InfoRecord getSummary() {
        // Null without request info. The start and end headers become HeaderValues with the flag
        // false, and either one stays null when its header is absent.
        RequestInfo si = ((PlayerState)this.delegate).requestInfo;
        HeaderValue endValue = null;
        if (si == null) {
            return null;
        }
        HeaderInfo startInfo = si.start;
        HeaderValue startValue = startInfo == null ? null : new HeaderValue(startInfo.text, false);
        HeaderInfo endInfo = si.end;
        if (endInfo != null) {
            String text = endInfo.text;
            endValue = new HeaderValue(text, false);
        }
        String title = si.title;
        String description = si.description;
        String location = si.location;
        String organizer = si.organizer;
        String status = si.status;
        return new InfoRecord(title, description, location, organizer, status, startValue, endValue);
    }

    @Override
    public LoadErrorInfo onLoadError(LoadTask loadable, long j, long j2, IOException iOException, int i) {
        Chunk chunk = (Chunk) loadable;
        ChunkSource chunkSource = (ChunkSource)this.delegate;
        if (!chunkSource.started) {
            chunkSource.ioError = iOException;
        } else if (iOException.getCause() instanceof BindException) {
            if (chunkSource.bindRetries++ < 3) {
                return LoadErrorActions.RETRY;
            }
        } else {
            chunkSource.loadError = new LoadError(chunk.request.uri.toString(), iOException);
        }
        return LoadErrorActions.NO_RETRY;
    }

    @Override
    public int getErrorCode() {
        // Reads the error code straight from the player state.
        return ((PlayerState)this.delegate).errorCode;
    }

    @Override
    public Point[] getCornerPoints() {
        // Returns the state's own array, the same points getBoundingBox reads.
        return ((PlayerState)this.delegate).cornerPoints;
    }
}
