/*
 * Keeps one source's chunk holders along with a status tracker, start and restart flags, and the
 * last load and I/O errors. getPendingCount counts the holders that are not yet cancelled. restart
 * cancels each holder before clearing the list, so a holder still referenced elsewhere sees itself
 * as cancelled. SourceTask writes the tracker's status.
 */
package streaming;

import android.os.Handler;

import java.io.IOException;
import java.util.ArrayList;

import loading.LoadError;

public class ChunkSource {
    public ArrayList<ChunkHolder> holders = new ArrayList<>();
    public Tracker tracker = new Tracker();
    public Handler handler;
    public boolean restarted;
    public boolean started;
    public LoadError loadError;
    public IOException ioError;
    public int bindRetries;

    /**
     * Cancelled holders stay in the list and are skipped. For example, three holders with one
     * cancelled gives 2, and an empty list gives 0.
     */
    public int getPendingCount() {
        int count = 0;
        for (ChunkHolder holder : holders) {
            if (!holder.cancelled) {
                count++;
            }
        }
        return count;
    }

    // The one restart: cancels and drops every holder.
    public static void restart(ChunkSource source) {
        for (ChunkHolder holder : source.holders) {
            holder.cancel();
        }
        source.holders.clear();
        source.restarted = true;
    }

    public static class Tracker {
        public int status;
    }
}
