/*
 * Client side of the logging binder. Each call writes the interface token, marshals its arguments
 * into a pooled Parcel and sends a one-way transaction with code 2 or 3. LoggingServiceStub
 * decodes these in the same order.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class LoggingServiceProxy implements LoggingService
{
    private IBinder remote;
    
    public LoggingServiceProxy(final IBinder remote) {
        this.remote = remote;
    }
    
    @Override
    public final IBinder asBinder() {
        return this.remote;
    }
    
    @Override
    public final void logEvent(final VrEvent vrEvent) throws RemoteException {
        final Parcel obtain = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("com.google.vr.vrcore.logging.api.IVrCoreLoggingService");
            // The leading int tells the receiver whether an event follows; 0 makes the stub pass
            // null.
            if (vrEvent != null) {
                obtain.writeInt(1);
                vrEvent.writeToParcel(obtain, 0);
            }
            else {
                obtain.writeInt(0);
            }
            // Flag 1 is one-way, so no reply parcel is needed and the call returns without waiting
            // for the service.
            this.remote.transact(2, obtain, (Parcel)null, 1);
        }
        finally {
            // Recycling in finally returns the parcel to the pool even when transact throws.
            obtain.recycle();
        }
    }
    
    @Override
    public final void logEvents(final VrEvent[] array) throws RemoteException {
        final Parcel obtain = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("com.google.vr.vrcore.logging.api.IVrCoreLoggingService");
            obtain.writeTypedArray(array, 0);
            this.remote.transact(3, obtain, (Parcel)null, 1);
        }
        finally {
            obtain.recycle();
        }
    }
}
