/*
 * Observable that marks itself changed before notifying, so each emit reaches every registered
 * observer.
 */
package observe;

import java.util.Observable;

public class Observer extends Observable {
    public void emit(Object value) {
        setChanged();
        notifyObservers(value);
    }
}
