/*
 * A single-method consumer that accepts any Object value.
 */
package util;

public interface Sink {
    void accept(Object value);
}
