/*
 * Client-side binder proxy for the performance API: each method writes its arguments after the
 * interface token and sends a fixed transaction code (1 read sample, 2 next trigger time, 3 add
 * trigger, 4 remove trigger). The stub dispatches on these codes, so the codes and the write order
 * must stay in step with PerformanceServiceStub.
 */
package unnamed;

import android.content.ComponentName;
import android.os.IBinder;
import android.os.Parcel;

public final class PerformanceServiceProxy extends BinderProxy implements IPerformanceService {
    public PerformanceServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.vr.vrcore.performance.api.IPerformanceService");
    }

    @Override
    public final void readSample( TemperatureReading temperatureReading) {
        Parcel parcel = transactAndReadException(1, obtainAndWriteInterfaceToken());
        // A nonzero flag means the reply carries a reading, which is read into the caller's object
        // in place; otherwise that object keeps its previous values.
        if (parcel.readInt() != 0) {
            temperatureReading.readFromParcel(parcel);
        }
        parcel.recycle();
    }

    @Override
    public final long getNextTriggerTime() {
        Parcel parcel = transactAndReadException(2, obtainAndWriteInterfaceToken());
        long readLong = parcel.readLong();
        parcel.recycle();
        return readLong;
    }

    @Override
    public final void addTrigger( ComponentName componentName,  IThrottlingTriggerCallback callback, long timeoutMillis, float threshold, int flags) {
        Parcel parcel = obtainAndWriteInterfaceToken();
        // The argument order here must match the read order in the stub's code 3 branch.
        ParcelUtils.writeParcelable(parcel, componentName);
        ParcelUtils.writeInterface(parcel, callback);
        parcel.writeLong(timeoutMillis);
        parcel.writeFloat(threshold);
        parcel.writeInt(flags);
        transactAndReadExceptionReturnVoid(3, parcel);
    }

    @Override
    public final void removeTrigger( ComponentName componentName) {
        Parcel parcel = obtainAndWriteInterfaceToken();
        ParcelUtils.writeParcelable(parcel, componentName);
        transactAndReadExceptionReturnVoid(4, parcel);
    }
}
