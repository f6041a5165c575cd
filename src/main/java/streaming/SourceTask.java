package streaming;

// Sets the source's tracker status to the given action when run.
public class SourceTask implements Runnable {
    public final ChunkSource source;
    public final int action;

    public SourceTask(ChunkSource source, int action) {
        this.source = source;
        this.action = action;
    }

    @Override
    public void run() {
        source.tracker.status = action;
    }
}
