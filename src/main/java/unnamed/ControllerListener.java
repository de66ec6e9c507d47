/*
 * Binder interface for controller callbacks. getVersion, handleButtonEvent and getControllerState
 * return values to the caller, and the other methods deliver connection, status, sensor,
 * orientation, touch, button and display events. ControllerListenerProxy sends these calls across
 * processes and ControllerListenerStub receives them, with a separate transaction code for each
 * method.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public abstract interface ControllerListener
    extends IInterface
{
    public abstract int getVersion()
            throws RemoteException;

    public abstract void onConnectionStateChanged(int first, int second)
            throws RemoteException;

    public abstract void onConnectionInfo(ControllerAccelEvent event)
            throws RemoteException;

    public abstract void onApiStatus(ControllerApiStatus status)
            throws RemoteException;

    public abstract void onDisplayEvent(ControllerDisplayEvent event)
            throws RemoteException;

    public abstract void onSensorEvent(ControllerOrientationEvent event)
            throws RemoteException;

    public abstract void onOrientationUpdate(ControllerOrientationEvent2 event)
            throws RemoteException;

    public abstract void onTouchEvent(ControllerTouchEvent event)
            throws RemoteException;

    /**
     * Unlike onButtonEvent, this call waits for the receiver and returns its answer as a boolean.
     */
    public abstract boolean handleButtonEvent(ControllerButtonEvent event)
            throws RemoteException;

    public abstract ControllerCapabilities getControllerState()
            throws RemoteException;

    public abstract void onButtonEvent(ControllerButtonEvent event)
            throws RemoteException;

    public abstract void onOrientation(ControllerOrientationEvent2 event)
            throws RemoteException;
}
