package com.google.vr.vrcore.library.api;

import android.os.Binder;
import android.os.IBinder;

/** Local binder for {@link IVrCreator}; the SDK calls it in its own process. */
public abstract class IVrCreator$Stub extends Binder implements IVrCreator {
    public IVrCreator$Stub() {
        attachInterface(this, "com.google.vr.vrcore.library.api.IVrCreator");
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
