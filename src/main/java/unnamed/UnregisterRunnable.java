/*
 * Runnable that disconnects one listener key across every per-id listener map held in a
 * dispatcher's handlers.
 */
package unnamed;

import android.util.ArrayMap;

import com.google.vr.internal.lullaby.Dispatcher;

public final class UnregisterRunnable implements Runnable {

    private Dispatcher dispatcher;
    private Object key;

    public UnregisterRunnable(Dispatcher dispatcher, Object key) {

        this.dispatcher = dispatcher;
        this.key = key;
    }

    @Override
    public final void run() {

        // Drop the key from every listener map; maps left empty are removed.
        for (int i = dispatcher.handlers.size() - 1; i >= 0; i--) {
            ArrayMap map = (ArrayMap) dispatcher.handlers.valueAt(i);
            map.remove(key);
            if (map.isEmpty()) {
                // Counting down means removeAt(i) shifts only entries already visited; with 5
                // maps, removing index 3 leaves indices 0 to 2, still to come, in place.
                dispatcher.handlers.removeAt(i);
            }
        }

    }
}
