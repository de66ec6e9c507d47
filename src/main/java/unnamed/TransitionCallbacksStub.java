package unnamed;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Turns a binder received in a call into a {@link ITransitionCallbacks}. The calls themselves are in
 * TransitionCallbacksProxy.
 */
public final class TransitionCallbacksStub {
    private TransitionCallbacksStub() {}

    /** The local object for a binder of this process, else a proxy; null for a null binder. */
    public static ITransitionCallbacks asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface("com.google.vr.vrcore.common.api.ITransitionCallbacks");
        if (local instanceof ITransitionCallbacks) {
            return (ITransitionCallbacks) local;
        }
        return new TransitionCallbacksProxy(binder);
    }
}
