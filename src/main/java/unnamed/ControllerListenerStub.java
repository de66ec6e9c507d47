/*
 * Receiving side of ControllerListener, built on Binder. onTransact decodes each incoming code,
 * checks the interface token, rebuilds any parcelable argument and calls the matching abstract
 * method that a subclass implements. Codes 1, 5 and 9 write a no-exception header and a result
 * into reply, and the one-way codes write nothing. The numbering must stay in step with
 * ControllerListenerProxy. An unknown code falls through to Binder's own handling, whose result is
 * returned.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class ControllerListenerStub
        extends Binder
        implements ControllerListener
{
    public ControllerListenerStub()
    {
        // Registers this object under the listener descriptor, so a same-process
        // queryLocalInterface with that name returns it directly instead of a proxy.
        attachInterface(this, "com.google.vr.vrcore.controller.api.IControllerListener");
    }

    @Override
    public IBinder asBinder()
    {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException
    {
        boolean flag = true;
        // This variable is shared across cases and starts as null, so when the sender wrote a 0
        // marker the handler receives null.
        Object event = null;
        switch (code)
        {
            default:
                flag = super.onTransact(code, data, reply, flags);
                break;
            // This is Binder's INTERFACE_TRANSACTION code; answering with the descriptor tells
            // callers which interface this binder implements.
            case 1598968902:
                reply.writeString("com.google.vr.vrcore.controller.api.IControllerListener");
                break;
            case 1:
                // enforceInterface throws SecurityException when the sender's token differs,
                // before any argument is read.
                data.enforceInterface("com.google.vr.vrcore.controller.api.IControllerListener");
                // code is reused to hold the version number, which is written back below.
                code = getVersion();
                reply.writeNoException();
                reply.writeInt(code);
                break;
            case 2:
                data.enforceInterface("com.google.vr.vrcore.controller.api.IControllerListener");
                // Java evaluates arguments left to right, so the first int read becomes first,
                // matching the proxy's write order.
                onConnectionStateChanged(data.readInt(), data.readInt());
                break;
            case 3:
                data.enforceInterface("com.google.vr.vrcore.controller.api.IControllerListener");
                if (data.readInt() != 0) {
                    event = (ControllerTouchEvent) ControllerTouchEvent.CREATOR.createFromParcel(data);
                }
                onTouchEvent((ControllerTouchEvent)event);
                break;
            case 4:
                data.enforceInterface("com.google.vr.vrcore.controller.api.IControllerListener");
                if (data.readInt() != 0) {
                    event = (ControllerOrientationEvent2) ControllerOrientationEvent2.CREATOR.createFromParcel(
                            data);
                }
                onOrientation((ControllerOrientationEvent2)event);
                break;
            case 5:
                data.enforceInterface("com.google.vr.vrcore.controller.api.IControllerListener");
                if (data.readInt() != 0) {
                    event = ControllerButtonEvent.CREATOR.createFromParcel(data);
                }
                // The boolean is sent as 1 or 0 after the no-exception header, which is the layout
                // the proxy's handleButtonEvent reads.
                boolean bool = handleButtonEvent((ControllerButtonEvent)event);
                reply.writeNoException();
                reply.writeInt(bool ? 1 : 0);
                break;
            case 6:
                data.enforceInterface("com.google.vr.vrcore.controller.api.IControllerListener");
                if (data.readInt() != 0) {
                    event = ControllerButtonEvent.CREATOR.createFromParcel(data);
                }
                onButtonEvent((ControllerButtonEvent)event);
                break;
            case 7:
                data.enforceInterface("com.google.vr.vrcore.controller.api.IControllerListener");
                if (data.readInt() != 0) {
                    event = ControllerAccelEvent.CREATOR.createFromParcel(data);
                }
                onConnectionInfo((ControllerAccelEvent)event);
                break;
            case 8:
                data.enforceInterface("com.google.vr.vrcore.controller.api.IControllerListener");
                if (data.readInt() != 0) {
                    event = (ControllerOrientationEvent) ControllerOrientationEvent.CREATOR.createFromParcel(
                            data);
                }
                onSensorEvent((ControllerOrientationEvent)event);
                break;
            case 9:
                data.enforceInterface("com.google.vr.vrcore.controller.api.IControllerListener");
                event = getControllerState();
                reply.writeNoException();
                // The 1 or 0 marker lets the proxy turn absence into null; flag 1 on the write
                // below is PARCELABLE_WRITE_RETURN_VALUE, which marks the object as a return
                // value.
                if (event != null)
                {
                    reply.writeInt(1);
                    ((ControllerCapabilities)event).writeToParcel(reply, 1);
                }
                else
                {
                    reply.writeInt(0);
                }
                break;
            case 10:
                data.enforceInterface("com.google.vr.vrcore.controller.api.IControllerListener");
                if (data.readInt() != 0) {
                    event = ControllerApiStatus.CREATOR.createFromParcel(data);
                }
                onApiStatus((ControllerApiStatus)event);
                break;
            case 11:
                data.enforceInterface("com.google.vr.vrcore.controller.api.IControllerListener");
                if (data.readInt() != 0) {
                    // Same payload type as case 4, but dispatched to onOrientationUpdate.
                    event = (ControllerOrientationEvent2) ControllerOrientationEvent2.CREATOR.createFromParcel(
                            data);
                }
                onOrientationUpdate((ControllerOrientationEvent2)event);
                break;
            case 12:
                data.enforceInterface("com.google.vr.vrcore.controller.api.IControllerListener");
                if (data.readInt() != 0) {
                    event = ControllerDisplayEvent.CREATOR.createFromParcel(
                            data);
                }
                onDisplayEvent((ControllerDisplayEvent)event);
                break;
        }
        // This is true for every code handled here; for any other code it is whatever
        // Binder.onTransact returned.
        return flag;
    }
}
