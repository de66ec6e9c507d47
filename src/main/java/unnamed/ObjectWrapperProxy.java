/*
 * IObjectWrapper holding only a binder, made by ObjectWrapperStub.asInterface when no local
 * implementation is found.
 */
package unnamed;

import android.os.IBinder;

final class ObjectWrapperProxy implements IObjectWrapper {
    private IBinder binder;

    ObjectWrapperProxy(IBinder iBinder) {
        this.binder = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }
}
