/*
 * Answers binder requests from client apps to open the native library, returning a native handle
 * or 0 when loading is refused. Every load path passes through `loadGvrLibrary`, which checks that
 * a context exists, that the target major version is at least 1, and that `Version.CURRENT` meets
 * the client's minimum. Both accepting branches open the same library and differ only in logging.
 * For clients in another package, the context used for loading is the shared
 * `SharedContextWrapper`. When the loader is built without contexts, it refuses every load.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.google.vr.ndk.base.Version;
import com.google.vr.vrcore.library.NativeLibraryLoader;
import com.google.vr.vrcore.library.api.IVrNativeLibraryLoader$Stub;

public final class VrNativeLibraryLoader extends IVrNativeLibraryLoader$Stub {
    private final Context context;

    /**
     * Without a context every load request returns 0, so this constructor only serves the refusal
     * path.
     */
    public VrNativeLibraryLoader() {
        this.context = null;
    }

    public VrNativeLibraryLoader(Context appContext, Context clientContext) {
        // Clients from a different package get the shared wrapper so loading resolves against the
        // app's own base context; same-package clients use their context directly.
        if (!clientContext.getPackageName().equals(appContext.getPackageName())) {
            this.context = SharedContextWrapper.getInstance(appContext, clientContext);
        } else {
            this.context = clientContext;
        }
    }

    public final void closeNativeGvrLibrary(long library) {
        NativeLibraryLoader.closeNativeLibrary(library);
    }

    public final long loadNativeDlsymMethod() {
        return NativeLibraryLoader.loadNativeDlsymMethod();
    }

    /**
     * Min and target are the same version here, so loading requires `Version.CURRENT` to be at
     * least that exact version.
     */
    public final long loadNativeGvrLibrary(int major, int minor, int patch) {
        Version version = new Version(major, minor, patch);
        return loadGvrLibrary(version, version);
    }

    @Override
    public final long loadNativeGvrLibraryWithMinVersion(String minVersionString, String targetVersionString) {
        Version minVersion = Version.parse(minVersionString);
        Version targetVersion = Version.parse(targetVersionString);
        // `Version.parse` results are null-checked, so an unparseable string on either side is
        // logged and returns 0.
        if (minVersion != null && targetVersion != null) {
            return loadGvrLibrary(minVersion, targetVersion);
        }
        Log.e("VrNativeLibraryLoader", String.format("GVR library loading requires a valid client version: min=%s, target=%s", minVersionString, targetVersionString));
        return 0;
    }

    private final long loadGvrLibrary(Version minVersion, Version targetVersion) {
        if (this.context == null) {
            Log.w("VrNativeLibraryLoader", "Not loading GVR library from VrCore: deprecated load path no longer supported.");
            return 0;
        }
        // Checked on the target only; for example, target 0.9.0 returns 0 even if the minimum
        // version would pass.
        if (targetVersion.majorVersion <= 0) {
            Log.w("VrNativeLibraryLoader", "GVR library loading requires major version >= 1.");
            return 0;
        }
        Version clientVersion = Version.CURRENT;
        // With `CURRENT` at 1.10.0, a client minimum of 1.20.0 returns 0; a minimum of 1.5.0 with
        // target 1.20.0 logs at info and still loads.
        if (!clientVersion.isAtLeast(minVersion)) {
            Log.w("VrNativeLibraryLoader", String.format("Not loading GVR library from VrCore: VrCore supports %s but client min is %s", new Object[]{clientVersion.toString(), minVersion.toString()}));
            return 0;
        } else if (!clientVersion.isAtLeast(targetVersion)) {
            Log.i("VrNativeLibraryLoader", String.format("Loading VrCore library version %s, less than target %s", new Object[]{clientVersion.toString(), targetVersion.toString()}));
            return NativeLibraryLoader.openNativeLibrary(this.context, "vrcore_native");
        } else {
            return NativeLibraryLoader.openNativeLibrary(this.context, "vrcore_native");
        }
    }
}
