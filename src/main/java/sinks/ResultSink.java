/*
 * Callback interface that receives a Throwable through onError.
 */
package sinks;

public interface ResultSink {
    void onError(Throwable th);
}
