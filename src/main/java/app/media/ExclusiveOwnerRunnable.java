/*
 * Pairs a task with the owner-thread slot of AbstractOwnableSynchronizer. setOwner records a
 * thread, run does nothing, and toString reports the task.
 */
package app.media;

import java.util.concurrent.locks.AbstractOwnableSynchronizer;

public final class ExclusiveOwnerRunnable extends AbstractOwnableSynchronizer implements Runnable {
    public final Task task;

    public ExclusiveOwnerRunnable(Task task) {
        this.task = task;
    }

    public static void setOwner(ExclusiveOwnerRunnable runnable, Thread thread) {
        runnable.setExclusiveOwnerThread(thread);
    }

    @Override
    public final void run() {
        // Intentionally does nothing.
    }

    @Override
    public final String toString() {
        // A null task makes this throw NullPointerException.
        return this.task.toString();
    }
}
