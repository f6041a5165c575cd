/*
 * Reports an error by logging the message and throwable at error level under the tag.
 */
package logging;

import android.util.Log;

public final class Logger {
    public static void report(String tag, String message, Throwable th) {
        Log.e(tag, message, th);
    }
}
