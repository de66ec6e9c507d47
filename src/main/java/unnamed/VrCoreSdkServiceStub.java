/*
 * Server side of the SDK service Binder interface. Incoming transactions are decoded by code and
 * passed to the abstract methods, whose results are written back to the reply parcel. asInterface
 * gives callers the local object in the same process and a proxy otherwise. The argument order and
 * encoding in each case must match what the proxy writes.
 */
package unnamed;

import android.content.ComponentName;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Skeleton for a Binder interface on the SDK service.
 */
public abstract class VrCoreSdkServiceStub extends Binder implements VrCoreSdkService {

    private static final String DESCRIPTOR = "com.google.vr.vrcore.common.api.IVrCoreSdkService";
    static final int TRANSACTION_initialize = 1;
    static final int TRANSACTION_getControllerInterface = 2;
    static final int TRANSACTION_registerClient = 3;
    static final int TRANSACTION_getLoggingService = 4;

    public VrCoreSdkServiceStub() {
        // Registers this object under the descriptor so queryLocalInterface finds it within the
        // same process.
        this.attachInterface(this, DESCRIPTOR);
    }

    public static VrCoreSdkService asInterface(IBinder b) {
        if (b == null) {
            return null;
        }
        IInterface i = b.queryLocalInterface(DESCRIPTOR);
        if ((i != null) && ((i instanceof VrCoreSdkService)))
            return (VrCoreSdkService) i;
        return new VrCoreSdkServiceProxy(b); // Create a Binder proxy
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean result;

        switch (code) {
            case INTERFACE_TRANSACTION: {
                // Answers the system's descriptor query without checking an interface token.
                reply.writeString(DESCRIPTOR);
                result = true;
                break;
            }
            case TRANSACTION_initialize: {
                // Each call first checks that the caller wrote the matching descriptor token and
                // throws on a mismatch.
                data.enforceInterface(DESCRIPTOR);
                int controllerApiVersion = data.readInt();
                boolean success = initialize(controllerApiVersion);
                reply.writeNoException();
                // Booleans travel as an int: 1 for true, 0 for false.
                reply.writeInt((success) ? 1 : 0);
                result = true;
                break;
            }
            case TRANSACTION_getControllerInterface: {
                data.enforceInterface(DESCRIPTOR);
                IDaydreamManager controllerInterface = getControllerInterface();
                reply.writeNoException();
                // A null interface is sent as a null binder, which the caller's proxy must handle.
                reply.writeStrongBinder((controllerInterface != null ? controllerInterface.asBinder() : null));
                result = true;
                break;
            }
            case TRANSACTION_registerClient: {
                data.enforceInterface(DESCRIPTOR);
                //  Read component name
                ComponentName service;
                // Nullable parcelables are prefixed by an int: 0 means null and any other value
                // means the object follows. The component name is read before the bundle.
                if (data.readInt() != 0) {
                    service = ComponentName.CREATOR.createFromParcel(data);
                } else {
                    service = null;
                }
                //  Read bundle
                Bundle bundle;
                if (data.readInt() != 0) {
                    bundle = Bundle.CREATOR.createFromParcel(data);
                } else {
                    bundle = null;
                }
                boolean success = registerClient(service, bundle);
                reply.writeNoException();
                reply.writeInt((success) ? 1 : 0);
                result = true;
                break;
            }
            case TRANSACTION_getLoggingService: {
                data.enforceInterface(DESCRIPTOR);
                LoggingService loggingService = getLoggingService();
                reply.writeNoException();
                reply.writeStrongBinder((loggingService != null ? loggingService.asBinder() : null));
                result = true;
                break;
            }
            default:
                // Unknown codes go to Binder's default handling.
                result = super.onTransact(code, data, reply, flags);
        }

        return result;
    }
}
