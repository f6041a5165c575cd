/*
 * IOException subclass carrying a message and the IOException that caused it.
 */
package loading;

import java.io.IOException;

public class LoadError extends IOException {
    public LoadError(String message, IOException cause) {
        super(message, cause);
    }
}
