/*
 * Declares the binder calls for initializing the SDK service with a controller API version,
 * registering a client component, and obtaining its controller and logging interfaces.
 */
package unnamed;

import android.content.ComponentName;
import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface of the SDK service (descriptor com.google.vr.vrcore.common.api.IVrCoreSdkService).
 */
public interface VrCoreSdkService extends IInterface {

    /**
     * Each call crosses a process boundary and throws RemoteException when the binder transaction
     * fails.
     */
    boolean initialize(int controllerApiVersion) throws RemoteException;

    IDaydreamManager getControllerInterface() throws RemoteException;

    boolean registerClient(ComponentName component, Bundle options) throws RemoteException;

    LoggingService getLoggingService() throws RemoteException;
}
