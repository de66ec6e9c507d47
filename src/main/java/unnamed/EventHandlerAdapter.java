/*
 * Bridges a Lullaby event listener to an EventHandler: each received Event is wrapped in an
 * EventWrapper and passed on with the event name fixed at construction, and a RemoteException from
 * the handler is logged rather than rethrown.
 */
package unnamed;

import android.os.RemoteException;
import android.util.Log;

import com.google.vr.internal.lullaby.Event;

final class EventHandlerAdapter implements EventListener {
    private EventHandler handler;
    private String eventName;

    EventHandlerAdapter(EventHandler eventHandler, String eventName) {
        this.handler = eventHandler;
        this.eventName = eventName;
    }

    @Override
    public final void onEvent(Event event) {
        try {
            this.handler.handleEvent(this.eventName, new EventWrapper(event));
        } catch (RemoteException e) {
            Log.e("NativeEntityHandle", "IEventHandler threw an exception", e);
        }
    }
}
