/*
 * Client side of the overlay service binder: each call writes the interface token and a byte
 * array, then sends a transaction and rethrows any remote exception.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class PerformanceOverlayServiceProxy extends BinderProxy implements IPerformanceOverlayService {
    public PerformanceOverlayServiceProxy(IBinder delegate) {
        // This descriptor must equal the stub's, or the remote side rejects the token.
        super(delegate, "com.google.vr.compositor.performance.api.IPerformanceOverlayService");
    }

    @Override
    public final void updateApplicationStats(byte[] statsData) {
        Parcel _data = obtainAndWriteInterfaceToken();
        _data.writeByteArray(statsData);
        // Code 1 here and 2 below must match the stub's dispatch cases.
        transactAndReadExceptionReturnVoid(1, _data);
    }

    @Override
    public final void postGvrUpdate(byte[] reportData) {
        Parcel _data = obtainAndWriteInterfaceToken();
        _data.writeByteArray(reportData);
        transactAndReadExceptionReturnVoid(2, _data);
    }
}
