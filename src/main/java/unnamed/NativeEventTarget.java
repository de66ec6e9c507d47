package unnamed;

import com.google.vr.internal.lullaby.Event;
import com.google.vr.internal.lullaby.NativeEntity;

/**
 * Builds Event objects for LullabyEventEmitter and fires them at one NativeEntity; the casts
 * assume only objects from createEvent come back.
 */
public final class NativeEventTarget extends LullabyEventEmitter {

    private NativeEntity entity;

    @Override
    protected final void addEventField(Object event, String key, Object value, String tag) {
        ((Event) event).a(key, value, tag);

    }

    @Override
    protected final Object createEvent(String eventName) {
        return new Event(eventName);

    }

    @Override
    protected final void fireEvent(Object event) {
        Event evt = (Event) event;
        entity.a(evt.a);

    }

    @Override
    public final long getEntityId() {
        return entity.getNativeEntityId();
    }

    /**
     * Both arguments go straight to NativeEntity.a, and the entity is fixed after construction.
     */
    public static NativeEventTarget create(long entityId, String eventName) {
        return new NativeEventTarget(NativeEntity.a(entityId, eventName));
    }

    private NativeEventTarget(NativeEntity entity) {
        this.entity = entity;
    }
}
