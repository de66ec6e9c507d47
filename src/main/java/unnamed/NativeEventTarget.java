/*
 * Event emitter backed by a native lullaby entity. createEvent makes an Event by name,
 * addEventField sets a tagged value on it, and fireEvent sends that event through the entity.
 * Events given to the other two methods must come from createEvent, because each method casts its
 * argument to Event.
 */
package unnamed;

import com.google.vr.internal.lullaby.Event;
import com.google.vr.internal.lullaby.NativeEntity;
import com.google.vr.internal.lullaby.Registry;

public final class NativeEventTarget extends LullabyEventEmitter {

    private NativeEntity entity;

    /**
     * Any object that is not an Event throws ClassCastException at the cast.
     */
    @Override
    public final void addEventField(Object event, String key, Object value, String tag) {
        ((Event) event).setValue(key, value, tag);

    }

    @Override
    public final Object createEvent(String eventName) {
        return new Event(eventName);

    }

    @Override
    protected final void fireEvent(Object event) {
        Event evt = (Event) event;
        // Only the Event's native handle is passed to the entity, not the Java object.
        entity.send(evt.nativeHandle);

    }

    @Override
    public final long getEntityId() {
        // Reports the native id of the entity that was created in create.
        return entity.getNativeEntityId();
    }

    /**
     * Creates the named entity in the registry behind registryHandle; the entity is fixed after
     * construction.
     */
    public static NativeEventTarget create(long registryHandle, String eventName) {
        return new NativeEventTarget(NativeEntity.create(new Registry(registryHandle), eventName));
    }

    private NativeEventTarget(NativeEntity entity) {
        this.entity = entity;
    }
}
