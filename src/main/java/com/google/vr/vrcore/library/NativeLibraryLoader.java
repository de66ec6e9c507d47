/*
 * Loads vrcore_native when the class is initialized and exposes wrappers for opening and closing
 * other native libraries by handle. A failed load is kept in nativeLibraryLoadException instead of
 * failing class initialization, and every public method ends up rethrowing it, so callers see the
 * original UnsatisfiedLinkError only when they use the class. openNativeLibrary resolves a library
 * name to a file path through the class loader and passes that path to nativeDlopen. Handles are
 * plain longs, and 0 means nothing was opened. The two once-per-process steps are synchronized on
 * the class.
 */
package com.google.vr.vrcore.library;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import dalvik.system.BaseDexClassLoader;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class NativeLibraryLoader {
    private static UnsatisfiedLinkError nativeLibraryLoadException;
    private static final String TAG = "NativeLibraryLoader";
    /**
     * Handle cached by loadNativeGvrPlatform; it stays 0 until an open succeeds.
     */
    private static long gvrPlatformHandle;

    private static native boolean nativeDlclose(long handle);

    private static native long nativeDlopen(ClassLoader classLoader, Context context, String path);

    private static native void nativeInitNativeState(Context context);

    /**
     * Guarded by the class lock through loadLibraryAndInitNativeState, and set only after
     * nativeInitNativeState returns, so an init that throws is tried again on the next call.
     */
    private static boolean nativeStateInitialized;

    static {
        try {
            nativeLibraryLoadException = null;
            System.loadLibrary("vrcore_native");
        } catch (UnsatisfiedLinkError e) {
            nativeLibraryLoadException = e;
        }
    }

    /** Rethrows the stored error if vrcore_native failed to load; the static block loaded it. */
    public static void loadLibrary() {
        if (nativeLibraryLoadException != null) {
            throw nativeLibraryLoadException;
        }
    }

    /** Loads vrcore_native and hands it the application context once per process. */
    public static synchronized void loadLibraryAndInitNativeState(Context context) {
        loadLibrary();
        if (!nativeStateInitialized) {
            nativeInitNativeState(context.getApplicationContext());
            nativeStateInitialized = true;
        }
    }

    public static long openNativeLibrary(Context context, String libraryName) {
        long handle = 0;
        if (nativeLibraryLoadException != null) {
            throw nativeLibraryLoadException;
        }
        ClassLoader classLoader = NativeLibraryLoader.class.getClassLoader();
        // A null or empty path means the library was not found: a warning is logged and 0 is
        // returned without calling nativeDlopen.
        String findNativeLibrary = findNativeLibrary(classLoader, libraryName);
        if (findNativeLibrary == null || findNativeLibrary.isEmpty()) {
            String valueOf = String.valueOf(libraryName);
            Log.w(TAG, valueOf.length() != 0 ? "Failed to find native library: ".concat(valueOf) : new String("Failed to find native library: "));
        } else {
            handle = nativeDlopen(classLoader, context, findNativeLibrary);
        }
        return handle;
    }

    /** Opens the platform's Dvr library once per process; true once it is open. */
    public static synchronized boolean loadNativeGvrPlatform(Context context) {
        // A failed open leaves the handle at 0, so the next call tries again. After a success,
        // later calls return true without reopening.
        if (gvrPlatformHandle == 0) {
            gvrPlatformHandle = openNativeLibrary(context, "dvr.google");
        }
        return gvrPlatformHandle != 0;
    }

    public static boolean closeNativeLibrary(long handle) {
        if (nativeLibraryLoadException != null) {
            throw nativeLibraryLoadException;
        }
        // A 0 handle returns false without reaching native code.
        return handle != 0 && nativeDlclose(handle);
    }

    private static String findNativeLibrary(ClassLoader classLoader, String libraryName) {
        String findLibrary;
        Object e;
        // Below API 14, or with a loader that is not a BaseDexClassLoader, the lookup goes through
        // reflection. Otherwise BaseDexClassLoader.findLibrary is called directly.
        if (Build.VERSION.SDK_INT < 14 || !(classLoader instanceof BaseDexClassLoader)) {
            // Fall back to the hidden ClassLoader.findLibrary() via reflection.
            try {
                Method declaredMethod = ClassLoader.class.getDeclaredMethod("findLibrary", new Class[]{String.class});
                // findLibrary is protected on ClassLoader, so it must be made accessible before
                // invoke.
                declaredMethod.setAccessible(true);
                findLibrary = (String) declaredMethod.invoke(classLoader, new Object[]{libraryName});
            } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException ex) {
                // A missing method, an access failure or an exception thrown inside findLibrary is
                // logged and becomes a null result, which the caller reports as not found.
                e = ex;
                String valueOf = String.valueOf(e);
                Log.w(TAG, new StringBuilder(String.valueOf(valueOf).length() + 45).append("ClassLoader.findLibrary() invocation failed: ").append(valueOf).toString());
                findLibrary = null;
                return findLibrary;
            }
        } else {
            findLibrary = ((BaseDexClassLoader) classLoader).findLibrary(libraryName);
        }
        return findLibrary;
    }
}
