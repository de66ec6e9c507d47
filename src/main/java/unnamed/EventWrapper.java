/*
 * Exposes a lullaby Event over Binder as an INativeEvent. Each setter boxes its value and stores
 * it on the event under a name and a type tag. Each getter asks the event for a value of one class
 * and returns the caller's default when none comes back. Variant values cross the Binder as object
 * wrappers, and entities are stored as a long id that is rebuilt into an entity binder when read.
 * The wrapper holds no state beyond the event it was given.
 */
package unnamed;

import android.util.Log;

import com.google.vr.internal.lullaby.Event;
import com.google.vr.internal.lullaby.NativeEntity;
import com.google.vr.internal.lullaby.Registry;

public final class EventWrapper extends NativeEventStub {

    /**
     * Every call reads or writes this Event directly, so anything else holding the same Event sees
     * the changes.
     */
    private final Event event;

    public EventWrapper(Event event) {
        this.event = event;
    }

    @Override
    public final void setString(String name, String value, String type) {
        event.setValue(name, value, type);

    }

    @Override
    public final void setInt(String name, int value, String type) {
        event.setValue(name, Integer.valueOf(value), type);

    }

    @Override
    public final void setLong(String name, long value, String type) {
        event.setValue(name, Long.valueOf(value), type);

    }

    @Override
    public final void setFloat(String name, float value, String type) {
        event.setValue(name, Float.valueOf(value), type);

    }

    @Override
    public final void setDouble(String name, double value, String type) {
        event.setValue(name, Double.valueOf(value), type);

    }

    @Override
    public final void setBoolean(String name, boolean value, String type) {
        event.setValue(name, Boolean.valueOf(value), type);

    }

    @Override
    public final void setVariant(String name, IObjectWrapper obj, String type) {
        // Unwraps the Binder object wrapper back to the plain object before storing it.
        Object value = ObjectWrapper.unwrap(obj);
        event.setValue(name, value, type);

    }

    @Override
    public final String getString(String name, String type) {
        // Has no default parameter, so it returns null when the event yields no String.
        return (String) event.getValue(name, String.class, type);
    }

    @Override
    public final int getInt(String name, int defValue, String type) {

        Integer value = (Integer) event.getValue(name, Integer.class, type);
        // A null result falls back to defValue; for example, getInt("count", -1, t) returns -1
        // when no Integer comes back.
        return value != null ? value.intValue() : defValue;

    }

    @Override
    public final long getLong(String name, long defValue, String type) {

        Long value = (Long) event.getValue(name, Long.class, type);
        return value != null ? value.longValue() : defValue;

    }

    @Override
    public final float getFloat(String name, float defValue, String type) {

        Float value = (Float) event.getValue(name, Float.class, type);
        return value != null ? value.floatValue() : defValue;

    }

    @Override
    public final double getDouble(String name, double defValue, String type) {

        Double value = (Double) event.getValue(name, Double.class, type);
        return value != null ? value.doubleValue() : defValue;

    }

    @Override
    public final boolean getBoolean(String name, boolean defValue, String type) {

        Boolean value = (Boolean) event.getValue(name, Boolean.class, type);
        return value != null ? value.booleanValue() : defValue;

    }

    @Override
    public final IObjectWrapper getVariant(String name, String typeClassName, String type) {

        IObjectWrapper obj;

        try {
            // The class is resolved by name in this process, so a name unknown here takes the
            // catch path and yields null.
            Class typeClass = Class.forName(typeClassName);
            Object value = event.getValue(name, typeClass, type);

            // A missing value returns null instead of a wrapper around null.
            if (value != null) {
                obj = ObjectWrapper.wrap(value);
            } else {
                obj = null;
            }

        } catch (ClassNotFoundException e) {
            String s = String.valueOf(typeClassName);
            Log.e("EventHandle", s.length() == 0 ? new String("Cannot find class ") : "Cannot find class ".concat(s), e);
            obj = null;
        }

        return obj;

    }

    @Override
    public final NativeEntity2 getEntity(String name, long entityContextId) {

        NativeEntity2 entity;

        // Entity values are always read as a Long under the tag lull::Entity; no type tag is taken
        // from the caller.
        Long value = (Long) event.getValue(name, Long.class, "lull::Entity");

        if (value != null) {
            // The entity is bound to the registry handle that the caller passes, not to anything
            // stored in the event.
            entity = new NativeEntityStub2(new NativeEntity(new Registry(entityContextId), value.longValue()));
        } else {
            entity = null;
        }

        return entity;
    }

    @Override
    public final long getId() {
        // This handle is the key that NativeDispatcherStub.unregisterEvent passes to disconnect.
        return event.nativeHandle;
    }
}
