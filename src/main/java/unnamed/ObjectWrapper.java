package unnamed;

import android.os.IBinder;

/** Wraps an object in an {@link IObjectWrapper} binder so it can pass through a binder call. */
public final class ObjectWrapper extends ObjectWrapperStub {
    private final Object object;

    private ObjectWrapper(Object object) {
        this.object = object;
    }

    public static IObjectWrapper wrap(Object object) {
        return new ObjectWrapper(object);
    }

    /**
     * The wrapped object. Only a wrapper made in this process holds one: a wrapper from another
     * process cannot be unwrapped.
     */
    public static Object unwrap(IObjectWrapper wrapper) {
        if (wrapper == null) {
            return null;
        }
        IBinder binder = wrapper.asBinder();
        if (binder instanceof ObjectWrapper) {
            return ((ObjectWrapper) binder).object;
        }
        throw new IllegalArgumentException("IObjectWrapper from another process cannot be unwrapped");
    }

    /** The wrapped object, which must be of the given type. */
    public static <T> T unwrap(IObjectWrapper wrapper, Class<T> type) {
        Object object = unwrap(wrapper);
        if (!type.isInstance(object)) {
            throw new IllegalArgumentException("IObjectWrapper does not hold a " + type.getName());
        }
        return type.cast(object);
    }
}
