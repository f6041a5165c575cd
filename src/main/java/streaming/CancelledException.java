/*
 * A LoadError that carries only a message and passes null as the second constructor argument.
 */
package streaming;

import loading.LoadError;

public class CancelledException extends LoadError {
    public CancelledException(String message) {
        super(message, null);
    }
}
