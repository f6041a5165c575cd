/*
 * Wraps a Chunk in a Task and carries a cancelled flag. cancel only sets that flag, and
 * ChunkSource counts the holders whose flag is still false.
 */
package streaming;

public class ChunkHolder {
    public final Task task;
    public boolean cancelled;

    public ChunkHolder(Chunk chunk) {
        this.task = new Task(chunk);
    }

    public void cancel() {
        cancelled = true;
    }

    public static class Task {
        public final Chunk chunk;

        public Task(Chunk chunk) {
            this.chunk = chunk;
        }
    }
}
