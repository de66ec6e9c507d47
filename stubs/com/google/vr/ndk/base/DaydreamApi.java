// Stand-in for DaydreamApi of the maker's GVR NDK (com.google.vr.ndk.base). No VR system stands
// behind it: VR intents are plain activity intents with the Daydream category, launching starts
// the activity, and a flag is read from VrCore's settings provider.
package com.google.vr.ndk.base;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.util.Log;

import com.google.vr.cardboard.VrSettingsProviderContract;

public class DaydreamApi implements AutoCloseable {
    private static final String TAG = DaydreamApi.class.getSimpleName();
    private static final String CATEGORY_DAYDREAM = "com.google.intent.category.DAYDREAM";
    private Context context;

    private DaydreamApi(Context context) {
        this.context = context;
    }

    /** Null before Android N, which has no VR mode. */
    public static DaydreamApi create(Context context) {
        if (Build.VERSION.SDK_INT < 24) {
            return null;
        }
        return new DaydreamApi(context);
    }

    /** A VR intent is started from services and other apps' contexts, so it opens a new task. */
    public static Intent createVrIntent(ComponentName componentName) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setComponent(componentName);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return setupVrIntent(intent);
    }

    /** Marks {@code intent} as one to run in VR; returns the same intent. */
    public static Intent setupVrIntent(Intent intent) {
        intent.addCategory(CATEGORY_DAYDREAM);
        return intent;
    }

    /** Reads VrCore's "dashboard_enabled" flag; false when it can't be read. */
    public static boolean isDashboardEnabled(Context context) {
        Cursor cursor = context.getContentResolver().query(
                VrSettingsProviderContract.createUri(
                        "com.google.vr.vrcore.settings_internal", "boolean_gconfig", "dashboard_enabled"),
                null, null, new String[] {"false"}, null);
        if (cursor == null) {
            return false;
        }
        try {
            return cursor.moveToFirst() && cursor.getInt(cursor.getColumnIndexOrThrow("value")) != 0;
        } finally {
            cursor.close();
        }
    }

    public void launchInVr(Intent intent) {
        Intent vrIntent = setupVrIntent(new Intent(intent));
        vrIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(vrIntent);
    }

    public void launchInVr(ComponentName componentName) {
        launchInVr(createVrIntent(componentName));
    }

    /** There is no VR home to return to without a VR system. */
    public void launchVrHomescreen() {
        Log.w(TAG, "No VR system: the VR home screen can't be launched.");
    }

    /** There is no VR session to leave without a VR system. */
    public void exitFromVr(Activity activity, int requestCode, Intent data) {
        Log.w(TAG, "No VR system: nothing to exit from (request " + requestCode + ").");
    }

    /**
     * Without a VR system there is no fade to run between apps: the transition the options ask for
     * is done at once, and their "resultReceiver" is told so.
     */
    public void start(Bundle options) {
        ResultReceiver receiver = options.getParcelable("resultReceiver");
        if (receiver != null) {
            receiver.send(0, null);
        }
    }

    @Override
    public void close() {
        context = null;
    }
}
