/*
 * Runnable that delivers one event to each listener stored in the dispatcher's handlers under the
 * given entity id, in the map's index order.
 */
package unnamed;

import android.util.ArrayMap;

import com.google.vr.internal.lullaby.Dispatcher;
import com.google.vr.internal.lullaby.Event;

public final class EventDispatchTask implements Runnable {

    private Dispatcher dispatcher;
    private long entityId;
    private Event event;

    public EventDispatchTask(Dispatcher dispatcher, long entityId, Event event) {

        this.dispatcher = dispatcher;
        this.entityId = entityId;
        this.event = event;
    }

    @Override
    public final void run() {

        // Hand the event to every listener registered under this key.
        ArrayMap map = (ArrayMap) dispatcher.handlers.get(entityId);
        // If no listener map exists for this id, the event is dropped and nothing else happens.
        if (map != null) {
            // The map size is read once, before the loop starts.
            int size = map.size();

            for (int i = 0; i < size; i++) {
                EventListener listener = (EventListener) map.valueAt(i);
                listener.onEvent(event);
            }
        }
    }
}
