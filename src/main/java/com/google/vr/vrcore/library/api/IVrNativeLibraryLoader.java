package com.google.vr.vrcore.library.api;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder interface "com.google.vr.vrcore.library.api.IVrNativeLibraryLoader": opens this
 * package's native GVR library for a client of a given GVR version and closes it again.
 */
public interface IVrNativeLibraryLoader extends IInterface {
    /** Returns the handle of the opened library, or 0 if it is not loaded for this version. */
    long loadNativeGvrLibrary(int majorVersion, int minorVersion, int patchVersion);

    void closeNativeGvrLibrary(long loadedNativeGvrLibrary);

    /** Local binder for {@link IVrNativeLibraryLoader}; the SDK calls it in its own process. */
    abstract class Stub extends Binder implements IVrNativeLibraryLoader {
        public Stub() {
            attachInterface(this, "com.google.vr.vrcore.library.api.IVrNativeLibraryLoader");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
