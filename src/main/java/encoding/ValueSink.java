/*
 * Single-method interface that writes a value into a target object.
 */
package encoding;

public interface ValueSink {
    void write(Object value, Object target);
}
