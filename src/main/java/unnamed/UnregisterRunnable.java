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

        // Drop the key from every listener map; maps left empty are unregistered and removed.
        for (int i = dispatcher.c.size() - 1; i >= 0; i--) {
            ArrayMap map = (ArrayMap) dispatcher.c.valueAt(i);
            map.remove(key);
            if (map.isEmpty()) {
                // Read keyAt(i) before removeAt(i), because after removal the index refers to a
                // different entry.
                Dispatcher.b(dispatcher, dispatcher.a, dispatcher.b, dispatcher.c.keyAt(i));
                dispatcher.c.removeAt(i);
            }
        }

    }
}
