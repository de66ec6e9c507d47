package unnamed;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Turns a binder received in a call into a {@link DaydreamListener}. The calls themselves are in
 * DaydreamListenerProxy.
 */
public final class DaydreamListenerStub {
    private DaydreamListenerStub() {}

    /** The local object for a binder of this process, else a proxy; null for a null binder. */
    public static DaydreamListener asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface("com.google.vr.vrcore.common.api.IDaydreamListener");
        if (local instanceof DaydreamListener) {
            return (DaydreamListener) local;
        }
        return new DaydreamListenerProxy(binder);
    }
}
