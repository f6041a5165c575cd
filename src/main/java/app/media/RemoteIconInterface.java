/*
 * A binder interface that adds no methods to IInterface.
 */
package app.media;

import android.os.IInterface;

public interface RemoteIconInterface extends IInterface {
}
