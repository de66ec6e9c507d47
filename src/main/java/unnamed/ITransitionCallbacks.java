package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/** Binder interface "com.google.vr.vrcore.common.api.ITransitionCallbacks". */
public interface ITransitionCallbacks extends IInterface {
    /** Tells the caller that the VR transition it asked for has finished; one-way code 1. */
    void onTransitionComplete() throws RemoteException;
}
