/*
 * Single-method interface whose flushQueue takes no arguments and returns nothing.
 */
package processing;

public interface Processor {
    void flushQueue();
}
