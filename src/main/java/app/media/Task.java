/*
 * Runnable subtype that adds no methods, so a Task is run through run().
 */
package app.media;

public interface Task extends Runnable {
}
