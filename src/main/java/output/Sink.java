/*
 * Single-method interface that accepts one submitted object.
 */
package output;

public interface Sink {
    void submit(Object obj);
}
