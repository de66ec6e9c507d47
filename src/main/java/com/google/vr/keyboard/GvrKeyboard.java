/*
 * Loads the keyboard native libraries when the class initializes, and initialize() hands the
 * application context and its class loader to native code.
 */
package com.google.vr.keyboard;

import android.content.Context;

public class GvrKeyboard {
    public static void initialize(Context context) {
        Context appContext = context.getApplicationContext();
        nativeInitialize(appContext, appContext.getClassLoader());
    }

    private static native void nativeInitialize(Context context, ClassLoader classLoader);

    static  {
        try {
            System.loadLibrary("gvr_keyboard");
            System.loadLibrary("gvr_keyboard_jni");
        } catch (UnsatisfiedLinkError e) {
            System.loadLibrary("gvr_keyboard_shim");
            System.loadLibrary("gvr_keyboard_shim_jni");
        }
    }
}
