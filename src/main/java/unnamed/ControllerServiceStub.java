/*
 * Receiving side of IControllerService. onTransact checks the interface token, decodes arguments
 * in the order ControllerServiceProxy writes them, calls the abstract method a subclass supplies,
 * and writes a no-exception header and any result. Incoming listener binders become usable
 * listener objects: local ones are used directly and remote ones are wrapped in a proxy. Each
 * handled code writes a reply, which the proxy reads after checking for an exception.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Receiving side of the service interface. Codes in use are 1 to 8; any other code goes to
 * Binder's default handling.
 */
public abstract class ControllerServiceStub
        extends Binder
        implements IControllerService
{
    public ControllerServiceStub()
    {
        // Registering under the service descriptor lets a same-process queryLocalInterface return
        // this object instead of a proxy.
        attachInterface(this, "com.google.vr.vrcore.controller.api.IControllerService");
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
        boolean bool = true;
        switch (code)
        {
            default:
                bool = super.onTransact(code, data, reply, flags);
                break;
            // This is Binder's INTERFACE_TRANSACTION code; it replies with the descriptor string.
            case 1598968902:
                reply.writeString("com.google.vr.vrcore.controller.api.IControllerService");
                break;
            case 1:
                data.enforceInterface("com.google.vr.vrcore.controller.api.IControllerService");
                code = getSupportLevel(data.readInt());
                reply.writeNoException();
                reply.writeInt(code);
                break;
            case 5:
                data.enforceInterface("com.google.vr.vrcore.controller.api.IControllerService");
                // code is overwritten with the id argument here; nothing later in case 5 needs the
                // transaction code.
                code = data.readInt();
                String str = data.readString();
                IBinder binder = data.readStrongBinder();
                ControllerListener listener;
                if (binder == null)
                {
                    listener = null;
                }
                else
                {
                    // A non-null local interface means the listener lives in this process and can
                    // be called directly; otherwise calls go through a ControllerListenerProxy
                    // over the binder.
                    IInterface localInterface = binder.queryLocalInterface("com.google.vr.vrcore.controller.api.IControllerListener");
                    if ((localInterface != null) && ((localInterface instanceof ControllerListener))) {
                        listener = (ControllerListener) localInterface;
                    } else {
                        listener = new ControllerListenerProxy(binder);
                    }
                }
                boolean registered = registerListener(code, str, listener);
                reply.writeNoException();
                reply.writeInt(registered ? 1 : 0);
                break;
            case 6:
                data.enforceInterface("com.google.vr.vrcore.controller.api.IControllerService");
                boolean unregistered = unregisterListener(data.readString());
                reply.writeNoException();
                // Encodes the result as 1 or 0 for the proxy's nonzero test.
                code = 0;
                if (unregistered) {
                    code = 1;
                }
                reply.writeInt(code);
                break;
            case 2:
                data.enforceInterface("com.google.vr.vrcore.controller.api.IControllerService");
                code = getControllerCount();
                reply.writeNoException();
                reply.writeInt(code);
                break;
            case 3:
                data.enforceInterface("com.google.vr.vrcore.controller.api.IControllerService");
                code = data.readInt();
                // The index is read before the message, the order in which sendRequest wrote them.
                sendRequest(code, (ProtoLiteMessage) ParcelUtils.readParcelable(data, ProtoLiteMessage.CREATOR));
                reply.writeNoException();
                break;
            case 4:
                data.enforceInterface("com.google.vr.vrcore.controller.api.IControllerService");
                IBinder serviceBinder = getServiceBinder();
                reply.writeNoException();
                // The binder is written after the header, so the proxy's readStrongBinder comes
                // after its readException.
                reply.writeStrongBinder(serviceBinder);
                break;
            case 7:
            case 8:
                data.enforceInterface("com.google.vr.vrcore.controller.api.IControllerService");
                // Codes 7 and 8 decode the same way; code is left unchanged in this branch, and it
                // picks the method at the end.
                IBinder listenerBinder = data.readStrongBinder();
                IControllerServiceListener serviceListener = null;
                if (listenerBinder != null) {
                    IInterface local = listenerBinder.queryLocalInterface("com.google.vr.vrcore.controller.api.IControllerServiceListener");
                    // A null binder stays a null listener; a remote binder is wrapped in
                    // ControllerServiceListenerProxy.
                    serviceListener = local instanceof IControllerServiceListener
                            ? (IControllerServiceListener) local : new ControllerServiceListenerProxy(listenerBinder);
                }
                boolean added = code == 7 ? registerServiceListener(serviceListener) : addServiceListener(serviceListener);
                reply.writeNoException();
                reply.writeInt(added ? 1 : 0);
                break;
        }
        return bool;
    }
}
