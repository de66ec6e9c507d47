/*
 * Adapts a NativeEntity to the NativeEntityStub interface by forwarding each call: values are
 * unwrapped to a Bitmap, events are sent by id, and handlers are registered and removed under the
 * hash of the event name. Handlers are wrapped in EventHandlerAdapter so entity events reach them
 * with the name they were registered under.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.RemoteException;

import com.google.vr.internal.lullaby.Event;
import com.google.vr.internal.lullaby.HashValue;
import com.google.vr.internal.lullaby.NativeEntity;

public final class NativeEntityStub2 extends NativeEntityStub {
    private final NativeEntity entity;

    public NativeEntityStub2(NativeEntity nativeEntity) {
        this.entity = nativeEntity;
    }

    @Override
    public final void setValue(IObjectWrapper value) {
        // The cast throws ClassCastException if the unwrapped object is not a Bitmap.
        this.entity.setBitmap((Bitmap) ObjectWrapper.unwrap(value));
    }

    @Override
    public final void addEvent(NativeEvent event) {
        try {
            this.entity.send(event.getId());
        } catch (RemoteException e) {
            // addEvent declares no checked exceptions, so a RemoteException from this call is
            // rethrown wrapped in a RuntimeException.
            throw new RuntimeException(e);
        }
    }

    @Override
    public final void addHandler(String eventName, EventHandler handler) {
        // Uses the same hash as removeEvent, so a handler added under a name can be disconnected
        // by that name.
        this.entity.setEventHandler(HashValue.hash(eventName), new EventHandlerAdapter(handler, eventName));
    }

    @Override
    public final void removeEvent(String eventName) {
        this.entity.disconnect(HashValue.hash(eventName));
    }

    @Override
    public final NativeEvent getEvent(String eventName) {
        // Builds a fresh Event from the name alone; the entity is not consulted.
        return new EventWrapper(new Event(eventName));
    }

    @Override
    public final long getId() {
        return this.entity.getNativeEntityId();
    }

    @Override
    public final long getCount() {
        return this.entity.getNativeEntityId();
    }
}
