/*
 * Routes Flutter pigeon channel traffic and small conversions through a single class whose integer
 * kind picks the branch each interface method runs. Incoming channel messages reach onMessage as
 * an argument list, are unpacked by position, and the outcome, or any thrown Throwable, is wrapped
 * into a reply list for the callback. Responses to outgoing calls reach reply and become
 * FlutterError events on EventSink. The apply and accept branches handle playback track groups,
 * key-value pairs and executor shutdown, and a static helper turns decoder failures into
 * ImageDecodeException.
 */
package webview.pigeon

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebViewClient
import arch.Mapper
import collect.FrozenList
import collect.Transforms
import core.DataParseException
import core.GroupEntry
import extractor.ExtractorFactory
import extractor.StreamExtractor
import format.FormatInfo
import functions.Transform
import image.ImageDecodeException
import io.appmetrica.analytics.push.flutter.pigeon.Pigeon
import io.appmetrica.analytics.push.flutter.pigeon.Pigeon.FlutterError
import media.ListenerEntry
import media.TrackInfo
import media.TrackProvider
import messaging.MessageHandler
import messaging.ReplyCallback
import messenger.Reply
import pairs.KeyValue
import playback.PlaybackController
import results.Completion
import support.BitmapDecoder
import support.EventSink
import support.ResultWrapper
import support.StringLookup
import text.TextExtractor
import util.Sink
import views.ViewCondition
import java.io.IOException
import java.util.concurrent.ExecutorService

/**
 * One handler type for several callbacks; [kind] selects which behaviour each method runs.
 */
class WebViewPigeonHandler(@JvmField val kind: Int) : ReplyCallback, MessageHandler, ExtractorFactory, ViewCondition, Transform, Mapper, Sink {
    /**
     * Delegates to the primary constructor; the second argument is not stored, so two handlers
     * built with the same kind behave the same.
     */
    constructor(kind: Int, ignored: Any?) : this(kind)

    /**
     * Returns a fresh one-element array holding a new TextExtractor on every call, whatever the
     * kind.
     */
    override fun createExtractors(): Array<StreamExtractor> = arrayOf(TextExtractor())
    override fun onMessage(message: Any?, callback: Reply) {
        // Kind 6 sets the override flag on a web view client; every other kind resolves a file
        // path string. Both branches always call callback.reply exactly once, because failures are
        // caught and wrapped rather than rethrown.
        when (kind) {
            6 -> {
                // Position 0 must hold the WebViewClient and position 1 the Boolean; a shorter
                // list or other types fail here, outside the try, so no reply is sent in that
                // case.
                val args = message as List<Any?>
                val webViewClientArg = args[0] as WebViewClient
                val shouldOverrideUrlLoadingArg = args[1] as Boolean
                val wrapped: List<*> = try {
                    // Only FlutterWebViewClient carries the settable flag, so any other client
                    // type turns into an error reply through the catch below.
                    if (webViewClientArg !is FlutterWebViewClient) {
                        throw IllegalStateException("This WebViewClient doesn't support setting the returnValueForShouldOverrideUrlLoading.")
                    }
                    webViewClientArg.returnValueForShouldOverrideUrlLoading = shouldOverrideUrlLoadingArg
                    // A success reply wraps null, since the call only sets the flag and has no
                    // result.
                    ResultWrapper.wrapResult(null)
                } catch (exception: Throwable) {
                    // Catching Throwable means errors as well as exceptions become an error list
                    // instead of escaping to the channel.
                    Pigeon.wrapError(exception)
                }
                callback.reply(wrapped)
            }
            else -> {
                // Only position 0 is read, as the path string; extra entries are ignored.
                val args = message as List<Any?>
                val filePathArg = args[0] as String
                val wrapped: List<*> = try {
                    // Whatever StringLookup returns for the path becomes the success payload,
                    // including null.
                    ResultWrapper.wrapResult(StringLookup.lookup(filePathArg))
                } catch (exception: Throwable) {
                    Pigeon.wrapError(exception)
                }
                callback.reply(wrapped)
            }
        }
    }
    /**
     * Matches any view that currently holds focus, for every kind.
     */
    override fun matches(view: View): Boolean = view.hasFocus()
    override fun apply(message: Any?): Any? {
        // Each kind expects a different message type, and a mismatched type fails with a
        // ClassCastException.
        return when (kind) {
            12 -> {
                val controller = message as PlaybackController
                // The thread check runs before trackInfo is read, so a call from the wrong thread
                // stops before any data is touched.
                controller.checkThread()
                val trackInfo: TrackInfo = controller.trackInfo
                // Each group is mapped through a kind 22 handler, so a track info with groups A
                // and B becomes a frozen list of A.value and B.value, in the same order.
                FrozenList.copyOf(Transforms.transform(trackInfo.groups, WebViewPigeonHandler(22)))
            }
            16 -> {
                // The message must be null or Void; the branch returns the DONE constant whatever
                // it receives.
                val instance = message as Void?
                Completion.DONE
            }
            18 -> {
                val format = message as FormatInfo
                // Wraps the format name in a frozen single-element list.
                FrozenList.of(format.name)
            }
            19 -> {
                val extractor = message as StreamExtractor
                // Yields the extractor's simple class name, so a TextExtractor gives
                // "TextExtractor".
                extractor.javaClass.simpleName
            }
            20 -> {
                val provider = message as TrackProvider
                val trackInfo: TrackInfo = provider.currentTrackInfo()
                // Same group-to-value mapping as kind 12, but the track info comes from the
                // provider, with no thread check first.
                FrozenList.copyOf(Transforms.transform(trackInfo.groups, WebViewPigeonHandler(22)))
            }
            22 -> {
                val group = message as GroupEntry
                // Per-element step used by kinds 12 and 20 when they map groups.
                group.value
            }
            27 -> {
                val instance = message as KeyValue
                instance.key
            }
            else -> {
                val instance = message as KeyValue
                // Any kind not listed above, including 22's caller kinds when built separately,
                // reads the value of a KeyValue.
                instance.value
            }
        }
    }
    /**
     * Kind 21 inspects a listener entry; every other kind shuts down an executor service.
     */
    override fun accept(message: Any?) {
        when (kind) {
            21 -> {
                val entry = message as ListenerEntry
                // Reads the listener's class, which fails when the entry's listener is null.
                entry.listener.javaClass
            }
            else -> {
                // shutdown lets tasks already submitted finish but rejects new ones.
                val service = message as ExecutorService
                service.shutdown()
            }
        }
    }
    companion object {
        @JvmStatic
        @Throws(ImageDecodeException::class)
        fun decodeImage(length: Int, data: ByteArray): Bitmap? {
            // Passes the declared input length and the byte array separately, so the two can
            // differ.
            try {
                return BitmapDecoder.decode(length, data)
            } catch (e: DataParseException) {
                // Parse failures are rethrown with both the array size and the given length in the
                // message, so a 100-byte array decoded with length 80 reports both numbers.
                throw ImageDecodeException("Could not decode image data with BitmapFactory. (data.length = " + data.size + ", input length = $length)", e)
            } catch (e: IOException) {
                // IO failures are wrapped with no extra message, keeping the original cause.
                throw ImageDecodeException(e)
            }
        }
    }
    /**
     * This handles the response to an outgoing channel call. A list with more than one element is
     * read as an error of code, message and details and emitted as a FlutterError. A non-list
     * response means the channel could not be reached and is emitted as a channel-error. Kinds 0
     * to 5 belong to WebViewClient callbacks, kind 8 to WebViewPoint, and the rest to
     * X509Certificate.
     */
    override fun reply(message: Any?) {
        // All branches share one shape and differ only in the channel name placed in the
        // connection-error message.
        when (kind) {
            0 -> {
                if (message is List<*>) {
                    val list = message
                    // A list of zero or one element counts as success and emits nothing.
                    if (list.size > 1) {
                        val code = list[0] as String
                        val messageString = list[1] as String
                        // The details slot may be null, unlike the code and message slots, which
                        // must be strings.
                        val e = list[2] as String?
                        val ex = FlutterError(code, messageString, e)
                        EventSink.emit(ex)
                    }
                } else {
                    // The channel-error event carries an empty details string, not null.
                    EventSink.emit(FlutterError("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebViewClient.onPageFinished'.", ""))
                }
            }
            1 -> {
                if (message is List<*>) {
                    val list = message
                    if (list.size > 1) {
                        val code = list[0] as String
                        val messageString = list[1] as String
                        val e = list[2] as String?
                        val ex = FlutterError(code, messageString, e)
                        EventSink.emit(ex)
                    }
                } else {
                    EventSink.emit(FlutterError("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedHttpAuthRequest'.", ""))
                }
            }
            2 -> {
                if (message is List<*>) {
                    val list = message
                    if (list.size > 1) {
                        val code = list[0] as String
                        val messageString = list[1] as String
                        val e = list[2] as String?
                        val ex = FlutterError(code, messageString, e)
                        EventSink.emit(ex)
                    }
                } else {
                    EventSink.emit(FlutterError("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebViewClient.onFormResubmission'.", ""))
                }
            }
            3 -> {
                if (message is List<*>) {
                    val list = message
                    if (list.size > 1) {
                        val code = list[0] as String
                        val messageString = list[1] as String
                        val e = list[2] as String?
                        val ex = FlutterError(code, messageString, e)
                        EventSink.emit(ex)
                    }
                } else {
                    EventSink.emit(FlutterError("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedSslError'.", ""))
                }
            }
            4 -> {
                if (message is List<*>) {
                    val list = message
                    if (list.size > 1) {
                        val code = list[0] as String
                        val messageString = list[1] as String
                        val e = list[2] as String?
                        val ex = FlutterError(code, messageString, e)
                        EventSink.emit(ex)
                    }
                } else {
                    EventSink.emit(FlutterError("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebViewClient.onScaleChanged'.", ""))
                }
            }
            5 -> {
                if (message is List<*>) {
                    val list = message
                    if (list.size > 1) {
                        val code = list[0] as String
                        val messageString = list[1] as String
                        val e = list[2] as String?
                        val ex = FlutterError(code, messageString, e)
                        EventSink.emit(ex)
                    }
                } else {
                    EventSink.emit(FlutterError("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebViewClient.doUpdateVisitedHistory'.", ""))
                }
            }
            8 -> {
                if (message is List<*>) {
                    val list = message
                    if (list.size > 1) {
                        val code = list[0] as String
                        val messageString = list[1] as String
                        val e = list[2] as String?
                        val ex = FlutterError(code, messageString, e)
                        EventSink.emit(ex)
                    }
                } else {
                    EventSink.emit(FlutterError("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebViewPoint.pigeon_newInstance'.", ""))
                }
            }
            else -> {
                // Reached by every kind other than 0 to 5 and 8, including kind 6 and the apply
                // kinds if this method is called on them.
                if (message is List<*>) {
                    val list = message
                    if (list.size > 1) {
                        val code = list[0] as String
                        val messageString = list[1] as String
                        val e = list[2] as String?
                        val ex = FlutterError(code, messageString, e)
                        EventSink.emit(ex)
                    }
                } else {
                    // The channel name here is fixed, so a connection failure for any unlisted
                    // kind reports the X509Certificate channel.
                    EventSink.emit(FlutterError("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.X509Certificate.pigeon_newInstance'.", ""))
                }
            }
        }
    }
}
