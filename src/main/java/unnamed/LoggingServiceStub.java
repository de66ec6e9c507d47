/*
 * Server side of the logging binder. onTransact checks the caller's interface token, unmarshals
 * events in the layout LoggingServiceProxy writes, and hands them to the abstract logEvent and
 * logEvents methods.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class LoggingServiceStub extends Binder implements LoggingService
{
    public LoggingServiceStub() {
        // Registering this object under the descriptor lets an in-process lookup of that
        // descriptor get the stub itself rather than a proxy.
        this.attachInterface(this, "com.google.vr.vrcore.logging.api.IVrCoreLoggingService");
    }
    
    @Override
    public IBinder asBinder() {
        return this;
    }
    
    @Override
    public boolean onTransact(final int code, final Parcel data, final Parcel reply, final int flags) throws RemoteException {
        boolean handled = true;
        switch (code) {
            // Codes not handled here go to Binder, whose result becomes the return value.
            default: {
                handled = super.onTransact(code, data, reply, flags);
                break;
            }
            // Answers a descriptor query by writing the descriptor string into the reply.
            case 1598968902:
                reply.writeString("com.google.vr.vrcore.logging.api.IVrCoreLoggingService");
                break;
            case 2:
                // enforceInterface rejects parcels whose token differs from the descriptor, so
                // only callers of this interface reach logEvent.
                data.enforceInterface("com.google.vr.vrcore.logging.api.IVrCoreLoggingService");
                VrEvent vrEvent;
                if (data.readInt() != 0) {
                    vrEvent = (VrEvent)VrEvent.CREATOR.createFromParcel(data);
                }
                else {
                    vrEvent = null;
                }
                this.logEvent(vrEvent);
                break;
            case 3:
                data.enforceInterface("com.google.vr.vrcore.logging.api.IVrCoreLoggingService");
                this.logEvents((VrEvent[])data.createTypedArray(VrEvent.CREATOR));
                break;
        }
        return handled;
    }
}
