/*
 * Interface that sets a sink together with its ResultResolver and clears the listener.
 */
package resolution;

public interface Resolver {
    void setSink(Object obj, ResultResolver resultResolver);

    void clearListener();
}
