package support;

import android.util.Log;

import io.appmetrica.analytics.push.flutter.pigeon.Pigeon;

/** Where errors that the Dart side sends back are reported: the log. */
public final class EventSink {
    public static final String TAG = "EventSink";

    private EventSink() {
    }

    public static void emit(Pigeon.FlutterError error) {
        Log.e(TAG, error.code + ": " + error.getMessage() + " (details: " + error.details + ")");
    }
}
