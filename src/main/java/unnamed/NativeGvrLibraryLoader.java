package unnamed;

import android.content.Context;
import android.util.Log;

import com.google.vr.ndk.base.Version;
import com.google.vr.vrcore.library.NativeLibraryLoader;
import com.google.vr.vrcore.library.api.IVrNativeLibraryLoader;

/**
 * Binder stub that opens the native library for a client asking for a GVR version. Every refusal
 * returns 0.
 */
public class NativeGvrLibraryLoader extends IVrNativeLibraryLoader.Stub {
    private static final String TAG = NativeGvrLibraryLoader.class.getSimpleName();

    private final Context context;

    /**
     * Creates a {@code NativeGvrLibraryLoader} with no context. Loading libraries is then refused.
     */
    public NativeGvrLibraryLoader() {
        this.context = null;
    }

    public NativeGvrLibraryLoader(Context vrCoreApplicationContext, Context loadedContext) {
        // If the loaded client package is the same package as the provided package, then we don't need
        // a wrapper
        if (loadedContext.getPackageName().equals(vrCoreApplicationContext.getPackageName())) {
            // Same package: the loaded context already has the right resources.
            this.context = loadedContext;
        } else {
            // Otherwise use a wrapped context from the loaded package that takes resources, assets,
            // class loader and layout inflater from the hosting context.
            this.context = VrCoreContextWrapper.getInstance(vrCoreApplicationContext, loadedContext);
        }
    }

    @Override
    public long loadNativeGvrLibrary(int majorVersion, int minorVersion, int patchVersion) {
        if (context == null) {
            Log.w(TAG, "Not loading GVR library from VrCore: deprecated load path no longer supported.");
            return 0;
        }

        // A major version of 0 or below is refused before any version comparison.
        if (majorVersion <= 0) {
            Log.w(TAG, "GVR library loading requires major version >= 1.");
            return 0;
        }

        Version vrCoreVersion = Version.CURRENT;
        Version targetVersion =
                new Version(majorVersion, minorVersion, patchVersion);
        // The requested version must not be newer than the built-in one. For example, built-in
        // 1.40.0 accepts 1.30.0 but refuses 1.50.0.
        if (!vrCoreVersion.isAtLeast(targetVersion)) {
            Log.w(TAG, String.format(
                    "Not loading GVR library from VrCore: VrCore supports %s but target version is %s",
                    vrCoreVersion.toString(), targetVersion.toString()));
            return 0;
        }

        // The returned handle is the value closeNativeGvrLibrary expects back.
        return NativeLibraryLoader.openNativeLibrary(context, "vrcore_native");
    }

    @Override
    public void closeNativeGvrLibrary(long loadedNativeGvrLibrary) {
        NativeLibraryLoader.closeNativeLibrary(loadedNativeGvrLibrary);
    }
}
