/*
 * Each call writes the interface token and its arguments, sends one transaction through
 * transactAndReadException, reads the result and recycles the reply. Boolean results travel as an
 * int. The two service getters read a binder from the reply and wrap it, reusing the local object
 * when the binder lives in this process.
 */
package unnamed;

import android.content.ComponentName;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

/**
 * Client side of the SDK service binder. Its transaction codes match VrCoreSdkServiceStub.
 */
public final class VrCoreSdkServiceProxy extends BinderProxy implements VrCoreSdkService {

    public VrCoreSdkServiceProxy(IBinder remote) {
        super(remote, "com.google.vr.vrcore.common.api.IVrCoreSdkService");
    }

    @Override
    public boolean initialize(int controllerApiVersion) {
        Parcel request = obtainAndWriteInterfaceToken();
        request.writeInt(controllerApiVersion);
        Parcel reply = transactAndReadException(1, request);
        // A reply of 0 gives false; any other value gives true.
        boolean success = reply.readInt() != 0;
        reply.recycle();
        return success;
    }

    @Override
    public IDaydreamManager getControllerInterface() {
        Parcel reply = transactAndReadException(2, obtainAndWriteInterfaceToken());
        IBinder binder = reply.readStrongBinder();
        reply.recycle();
        // A null binder means there is no controller interface to hand out, so null is returned
        // instead of a proxy.
        if (binder == null) {
            return null;
        }
        // The descriptor must match the one the service registered, or the local lookup fails and
        // a proxy is used even in-process.
        IInterface local = binder.queryLocalInterface("com.google.vr.vrcore.common.api.IDaydreamManager");
        if (local instanceof IDaydreamManager) {
            return (IDaydreamManager) local;
        }
        return new DaydreamManagerProxy(binder);
    }

    @Override
    public boolean registerClient(ComponentName component, Bundle options) {
        Parcel request = obtainAndWriteInterfaceToken();
        // Each argument is preceded by a presence flag, as the stub reads it.
        ParcelUtils.writeParcelable(request, component);
        ParcelUtils.writeParcelable(request, options);
        Parcel reply = transactAndReadException(3, request);
        boolean success = reply.readInt() != 0;
        reply.recycle();
        return success;
    }

    @Override
    public LoggingService getLoggingService() {
        Parcel reply = transactAndReadException(4, obtainAndWriteInterfaceToken());
        IBinder binder = reply.readStrongBinder();
        // The reply is recycled before wrapping; the binder already read from it stays usable.
        reply.recycle();
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface("com.google.vr.vrcore.logging.api.IVrCoreLoggingService");
        if (local instanceof LoggingService) {
            return (LoggingService) local;
        }
        return new LoggingServiceProxy(binder);
    }
}
