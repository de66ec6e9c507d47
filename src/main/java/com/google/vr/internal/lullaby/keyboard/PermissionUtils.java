package com.google.vr.internal.lullaby.keyboard;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import unnamed.PermissionRequestRunnable;

/*
 * A helper for requesting permissions from the user.
 */
public class PermissionUtils {
    // Handler on the main thread.
    private static final Handler handler = new Handler(Looper.getMainLooper());

    /*
     * Requests the permission to record audio from the user.
     */
    public static void requestRecordAudioPermission(Context context) {
        // Hop to the main thread to make the request.
        handler.post(new PermissionRequestRunnable(context));
    }
}
