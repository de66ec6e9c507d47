/*
 * Signals transition completion to a remote ITransitionCallbacks by sending code 1 one-way with
 * only the interface token, so the caller never waits.
 */
package unnamed;

import android.os.IBinder;
import android.os.RemoteException;

public final class TransitionCallbacksProxy extends BinderProxy implements ITransitionCallbacks {
    public TransitionCallbacksProxy(final IBinder iBinder) {
        super(iBinder, "com.google.vr.vrcore.common.api.ITransitionCallbacks");
    }

    @Override
    public final void onTransitionComplete() throws RemoteException {
        this.transactOneway(1, this.obtainAndWriteInterfaceToken());
    }
}
