/*
 * Client-side proxy that turns each ControllerListener call into a Binder transaction on the
 * remote IBinder. Every call writes the IControllerListener interface token first and then its
 * arguments. A parcelable argument is preceded by 1 when present or 0 when null, so the stub knows
 * whether a payload follows. Methods with results use a reply Parcel, check it for a remote
 * exception and then read the value; event methods are sent one-way with flag 1 and no reply. Each
 * obtained Parcel is recycled in finally, even when transact throws.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

final class ControllerListenerProxy
        implements ControllerListener
{
    /**
     * The binder of the receiving object; asBinder returns it so the proxy can itself be written
     * into another Parcel.
     */
    private IBinder remote;

    ControllerListenerProxy(IBinder binder)
    {
        remote = binder;
    }

    @Override
    public final IBinder asBinder()
    {
        return remote;
    }

    @Override
    public final int getVersion()
            throws RemoteException
    {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
            data.writeInterfaceToken("com.google.vr.vrcore.controller.api.IControllerListener");
            // Code 1 must match the stub's getVersion case, and flag 0 makes the call block until
            // the reply is filled.
            remote.transact(1, data, reply, 0);
            // Throws here if the receiver reported an exception, before the int is read, because
            // the exception header sits at the front of the reply.
            reply.readException();
            int i = reply.readInt();
            return i;
        }
        finally
        {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final void onConnectionStateChanged(int first, int second)
            throws RemoteException
    {
        Parcel data = Parcel.obtain();
        try
        {
            data.writeInterfaceToken("com.google.vr.vrcore.controller.api.IControllerListener");
            data.writeInt(first);
            data.writeInt(second);
            // Flag 1 is Binder's one-way flag: transact returns without waiting, no reply Parcel
            // is passed, and an exception in the receiver never reaches this caller. The stub
            // reads the arguments back in the same order, first then second.
            remote.transact(2, data, null, 1);
            return;
        }
        finally
        {
            data.recycle();
        }
    }

    @Override
    public final void onTouchEvent(ControllerTouchEvent event)
            throws RemoteException
    {
        Parcel data = Parcel.obtain();
        try
        {
            data.writeInterfaceToken("com.google.vr.vrcore.controller.api.IControllerListener");
            if (event != null)
            {
                // This is the presence marker. For example, a null event writes only the token and
                // 0, and the stub then calls onTouchEvent(null).
                data.writeInt(1);
                event.writeToParcel(data, 0);
            }
            else
            {
                data.writeInt(0);
            }
            remote.transact(3, data, null, 1);
            return;
        }
        finally
        {
            data.recycle();
        }
    }

    @Override
    public final void onOrientation(ControllerOrientationEvent2 event)
            throws RemoteException
    {
        Parcel data = Parcel.obtain();
        try
        {
            data.writeInterfaceToken("com.google.vr.vrcore.controller.api.IControllerListener");
            // Code 7 is the slot the stub routes to onConnectionInfo with a ControllerAccelEvent
            // payload.
            if (event != null)
            {
                data.writeInt(1);
                event.writeToParcel(data, 0);
            }
            else
            {
                data.writeInt(0);
            }
            remote.transact(4, data, null, 1);
            return;
        }
        finally
        {
            data.recycle();
        }
    }

    @Override
    public final boolean handleButtonEvent(ControllerButtonEvent event)
            throws RemoteException
    {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
            data.writeInterfaceToken("com.google.vr.vrcore.controller.api.IControllerListener");
            if (event != null)
            {
                data.writeInt(1);
                event.writeToParcel(data, 0);
            }
            else
            {
                data.writeInt(0);
            }
            // This call is two-way like getVersion, so the button result can come back; the
            // receiver writes 1 for true and 0 for false.
            remote.transact(5, data, reply, 0);
            reply.readException();
            // Any nonzero int counts as true.
            return reply.readInt() != 0;
        }
        finally
        {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final void onButtonEvent(ControllerButtonEvent event)
            throws RemoteException
    {
        Parcel data = Parcel.obtain();
        try
        {
            data.writeInterfaceToken("com.google.vr.vrcore.controller.api.IControllerListener");
            if (event != null)
            {
                data.writeInt(1);
                event.writeToParcel(data, 0);
            }
            else
            {
                data.writeInt(0);
            }
            // Codes 6 and 5 carry the same payload; only code 5 waits for an answer.
            remote.transact(6, data, null, 1);
            return;
        }
        finally
        {
            data.recycle();
        }
    }

    @Override
    public final void onConnectionInfo(ControllerAccelEvent event)
            throws RemoteException
    {
        Parcel data = Parcel.obtain();
        try
        {
            data.writeInterfaceToken("com.google.vr.vrcore.controller.api.IControllerListener");
            if (event != null)
            {
                data.writeInt(1);
                event.writeToParcel(data, 0);
            }
            else
            {
                data.writeInt(0);
            }
            remote.transact(7, data, null, 1);
            return;
        }
        finally
        {
            data.recycle();
        }
    }

    @Override
    public final void onSensorEvent(ControllerOrientationEvent event)
            throws RemoteException
    {
        Parcel data = Parcel.obtain();
        try
        {
            data.writeInterfaceToken("com.google.vr.vrcore.controller.api.IControllerListener");
            if (event != null)
            {
                data.writeInt(1);
                event.writeToParcel(data, 0);
            }
            else
            {
                data.writeInt(0);
            }
            // Code 8 sends a ControllerOrientationEvent, a different class from the
            // ControllerOrientationEvent2 used by codes 4 and 11.
            remote.transact(8, data, null, 1);
            return;
        }
        finally
        {
            data.recycle();
        }
    }

    @Override
    public final ControllerCapabilities getControllerState()
            throws RemoteException
    {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
            data.writeInterfaceToken("com.google.vr.vrcore.controller.api.IControllerListener");
            remote.transact(9, data, reply, 0);
            reply.readException();
            // The receiver writes 0 when it has no state, which gives null here; otherwise the
            // object is rebuilt from the rest of the reply.
            return reply.readInt() != 0 ? ControllerCapabilities.CREATOR.createFromParcel(reply) : null;
        }
        finally
        {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final void onApiStatus(ControllerApiStatus status)
            throws RemoteException
    {
        Parcel data = Parcel.obtain();
        try
        {
            data.writeInterfaceToken("com.google.vr.vrcore.controller.api.IControllerListener");
            if (status != null)
            {
                data.writeInt(1);
                status.writeToParcel(data, 0);
            }
            else
            {
                data.writeInt(0);
            }
            remote.transact(10, data, null, 1);
            return;
        }
        finally
        {
            data.recycle();
        }
    }

    @Override
    public final void onOrientationUpdate(ControllerOrientationEvent2 event)
            throws RemoteException
    {
        Parcel data = Parcel.obtain();
        try
        {
            data.writeInterfaceToken("com.google.vr.vrcore.controller.api.IControllerListener");
            if (event != null)
            {
                data.writeInt(1);
                event.writeToParcel(data, 0);
            }
            else
            {
                data.writeInt(0);
            }
            // Codes 11 and 4 both send a ControllerOrientationEvent2; the stub routes 11 to
            // onOrientationUpdate and 4 to onOrientation.
            remote.transact(11, data, null, 1);
            return;
        }
        finally
        {
            data.recycle();
        }
    }

    @Override
    public final void onDisplayEvent(ControllerDisplayEvent event)
            throws RemoteException
    {
        Parcel data = Parcel.obtain();
        try
        {
            data.writeInterfaceToken("com.google.vr.vrcore.controller.api.IControllerListener");
            if (event != null)
            {
                data.writeInt(1);
                event.writeToParcel(data, 0);
            }
            else
            {
                data.writeInt(0);
            }
            remote.transact(12, data, null, 1);
            return;
        }
        finally
        {
            data.recycle();
        }
    }
}
