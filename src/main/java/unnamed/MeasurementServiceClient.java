/*
 * Connects to the measurement service and turns its binder into a MeasurementServiceApi, using the
 * descriptor and start action given here.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class MeasurementServiceClient extends ServiceClientBase {
    public MeasurementServiceClient(Context context, Looper looper, ConnectionCallback callbacks, ConnectionFailedCallback onConnectionFailedListener) {
        super(context, looper, callbacks, onConnectionFailedListener);
    }

    @Override
    public final IInterface createServiceInterface(IBinder binder) {
        IInterface queryLocalInterface;
        // A null binder yields a null interface.
        if (binder != null) {
            queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.measurement.internal.IMeasurementService");
            // In the same process the binder's local object is used directly when it is a
            // MeasurementServiceApi; otherwise calls go through a MeasurementServiceProxy.
            return !(queryLocalInterface instanceof MeasurementServiceApi) ? new MeasurementServiceProxy(binder) : (MeasurementServiceApi) queryLocalInterface;
        } else {
            queryLocalInterface = null;
        }
        return queryLocalInterface;
    }

    @Override
    protected final String getServiceDescriptor() {
        // The same string the proxy passes to BinderProxy; client and service must agree on it.
        return "com.google.android.gms.measurement.internal.IMeasurementService";
    }

    @Override
    protected final String getStartServiceAction() {
        return "com.google.android.gms.measurement.START";
    }
}
