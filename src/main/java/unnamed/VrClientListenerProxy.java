/*
 * Binder proxy for the interface named by the descriptor string. sendClientList writes the
 * interface token and the list, then sends them as transaction code 2.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

import java.util.List;

public final class VrClientListenerProxy extends BinderProxy implements VrClientListener {
    public VrClientListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.vr.vrcore.base.IVrClientListenerService");
    }

    @Override
    public final void sendClientList(List list) {
        Parcel obtainAndWriteInterfaceToken = obtainAndWriteInterfaceToken();
        obtainAndWriteInterfaceToken.writeList(list);
        transactAndReadExceptionReturnVoid(2, obtainAndWriteInterfaceToken);
    }
}
