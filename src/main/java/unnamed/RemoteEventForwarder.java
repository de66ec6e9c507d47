/*
 * Listener that forwards each local Event to a Binder EventHandler, wrapped in an EventWrapper and
 * labelled with the stored name.
 */
package unnamed;

import android.os.RemoteException;

import com.google.vr.internal.lullaby.Event;

final class RemoteEventForwarder implements EventListener {

    private EventHandler handler;
    private String eventName;

    RemoteEventForwarder(EventHandler handler, String eventName) {
        this.handler = handler;
        this.eventName = eventName;
    }

    @Override
    public final void onEvent(Event event) {

        try {
            // Each delivery creates a new EventWrapper around the same Event.
            handler.handleEvent(eventName, new EventWrapper(event));
        } catch (RemoteException e) {
            // A failed remote call is rethrown unchecked because onEvent cannot declare
            // RemoteException.
            throw new RuntimeException(e);
        }

    }
}
