/*
 * Callback pair in which onSuccess receives the result object and onFailure receives the error.
 */
package futures;

public interface FutureListener {
    void onSuccess(Object obj);

    void onFailure(Throwable th);
}
