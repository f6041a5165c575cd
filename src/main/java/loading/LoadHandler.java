/*
 * Callbacks for one LoadTask's outcome: completed, canceled or failed. The error callback also
 * receives the error count and returns a LoadErrorInfo that decides whether to retry.
 */
package loading;

import java.io.IOException;

import errors.LoadErrorInfo;
import transfer.LoadTask;

public interface LoadHandler {
    void onCompletion(LoadTask loadable, long elapsedRealtimeMs, long loadDurationMs);

    void onLoadCanceled(LoadTask loadable, long elapsedRealtimeMs, long loadDurationMs, boolean released);

    LoadErrorInfo onLoadError(LoadTask loadable, long elapsedRealtimeMs, long loadDurationMs, IOException error, int errorCount);
}
