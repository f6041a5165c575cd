/*
 * Single-method interface that exposes release().
 */
package lifecycle;

public interface Releasable {
    void release();
}
