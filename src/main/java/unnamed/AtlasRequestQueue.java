/*
 * Keeps the atlas build tasks that are in flight, keyed by request id. A caller gets an id from
 * submit, then passes it to start with a callback, and may cancel it. All methods lock on the
 * queue, so ids and the map stay consistent across threads.
 */
package unnamed;

import android.util.SparseArray;

/** Provides access to the task queue for building texture atlases. */
public final class AtlasRequestQueue {
    // Stash all atlas build tasks that are in progress.
    private final SparseArray<AtlasBuildTask> tasks = new SparseArray<>();
    /**
     * Ids start at 1 and only grow, so an id is not reused while this queue lives.
     */
    private int nextRequestId = 1;

    public synchronized void cancel(int requestId) {
        AtlasBuildTask task = tasks.get(requestId);
        // An unknown or already removed id is ignored. The running task sees the flag the next
        // time it checks it.
        if (task != null) {
            task.cancelled.set(true);
        }
    }

    public synchronized int submit(
          String[] texts, String[] secondaryTexts, int fontSizePx, int maxWidthPx, int maxNumLines) {
        AtlasBuildTask task = new AtlasBuildTask(nextRequestId, texts, secondaryTexts, fontSizePx,
                maxWidthPx, maxNumLines);
        tasks.append(nextRequestId, task);
        // Returns the id the task was stored under, then moves the counter on.
        return nextRequestId++;
    }

    public synchronized void start(int requestId, AtlasResultCallback callback) {
        AtlasBuildTask task = tasks.get(requestId);
        if (task != null) {
            task.callback = callback;
            // AsyncTask allows execute only once per task, so calling start twice for the same id
            // throws IllegalStateException.
            task.execute();
        }
    }

    public synchronized void remove(int requestId) {
        tasks.delete(requestId);
    }
}
