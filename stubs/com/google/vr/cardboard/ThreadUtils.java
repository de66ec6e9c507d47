// Stand-in for the ThreadUtils class of the maker's Cardboard library (com.google.vr.cardboard):
// checks whether the caller runs on the main (UI) thread.
package com.google.vr.cardboard;

import android.os.Looper;

public class ThreadUtils {
    public static boolean runningOnUiThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    public static void throwIfNotOnUiThread() {
        if (!runningOnUiThread()) {
            throw new IllegalStateException("Not called on the UI thread.");
        }
    }
}
