/*
 * Interface whose dispatchLocation takes a LocationReceiver.
 */
package listeners;

import location.LocationReceiver;

public interface ListenerInterface {
    void dispatchLocation(LocationReceiver receiver);
}
