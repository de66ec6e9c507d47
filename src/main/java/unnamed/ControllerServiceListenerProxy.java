/*
 * Client side of the listener binder interface: each notifyEvent writes the interface token and
 * the event int into a parcel and sends it to the remote object.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class ControllerServiceListenerProxy extends BinderProxy implements IControllerServiceListener {
    public ControllerServiceListenerProxy(IBinder wrappable) {
        super(wrappable, "com.google.vr.vrcore.controller.api.IControllerServiceListener");
    }

    @Override
    public final void notifyEvent(int eventReason) {
        Parcel data = obtainAndWriteInterfaceToken();
        data.writeInt(eventReason);
        // Code 2 is the one the stub dispatches to notifyEvent; the call is one-way, so it returns
        // without waiting for a reply.
        transactOneway(2, data);
    }
}
