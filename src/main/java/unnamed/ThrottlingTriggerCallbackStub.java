package unnamed;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Turns a binder received in a call into a {@link IThrottlingTriggerCallback}. The calls themselves are in
 * ThrottlingTriggerCallbackProxy.
 */
public final class ThrottlingTriggerCallbackStub {
    private ThrottlingTriggerCallbackStub() {}

    /** The local object for a binder of this process, else a proxy; null for a null binder. */
    public static IThrottlingTriggerCallback asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface("com.google.vr.vrcore.performance.api.IThrottlingTriggerCallback");
        if (local instanceof IThrottlingTriggerCallback) {
            return (IThrottlingTriggerCallback) local;
        }
        return new ThrottlingTriggerCallbackProxy(binder);
    }
}
