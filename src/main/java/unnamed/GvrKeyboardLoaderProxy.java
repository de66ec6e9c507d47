/*
 * Client-side binder proxy for the keyboard loader interface. It passes a stored handle across the
 * process boundary with setHandle and reads it back with getHandle.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class GvrKeyboardLoaderProxy extends BinderProxy implements IGvrKeyboardLoader {

    public GvrKeyboardLoaderProxy(IBinder remote) {
        super(remote, "com.google.vr.keyboard.IGvrKeyboardLoader");
    }

    @Override
    public void setHandle(long handle) {
        Parcel request = obtainAndWriteInterfaceToken();
        request.writeLong(handle);
        // Transaction code 3 carries the handle in and expects only a possible exception back.
        transactAndReadExceptionReturnVoid(3, request);
    }

    @Override
    public long getHandle() {
        Parcel request = obtainAndWriteInterfaceToken();
        request.writeLong(2L);
        // Transaction code 2 returns the handle as the first long in the reply.
        Parcel reply = transactAndReadException(2, request);
        long handle = reply.readLong();
        // The reply parcel is recycled after the read, so it must not be touched again.
        reply.recycle();
        return handle;
    }
}
