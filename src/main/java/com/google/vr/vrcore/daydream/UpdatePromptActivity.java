/*
 * Sends the user to a VrCore update. The activity itself only shows a dialog fragment, while the
 * static helper picks where to go. Boot-VR builds open the system update settings. Other builds
 * open the store page for the package. In VR headset mode the helper first starts the metaworld
 * exit flow and registers a receiver for the VR-exited broadcast that holds the store intent. A
 * missing target activity is logged rather than thrown.
 */
package com.google.vr.vrcore.daydream;

import android.app.Activity;
import android.app.PendingIntent;
import android.app.UiModeManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.google.vr.vrcore.base.Consts;

import unnamed.DaydreamHelper;
import unnamed.UpdateDialogFragment;
import unnamed.VrExitedReceiver;

public class UpdatePromptActivity extends Activity {
    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UpdateDialogFragment fragment = new UpdateDialogFragment();
        fragment.show(getFragmentManager(), "UpdateDialogFragment");
    }

    public static void showUpdatePrompt(final Activity activity) {
        // A null activity makes this a no-op.
        if (activity == null) {
            return;
        }
        if (DaydreamHelper.isBootVr) {
            Intent promptIntent = new Intent("android.settings.SYSTEM_UPDATE_SETTINGS");
            try {
                activity.startActivity(promptIntent);
                return;
            } catch (ActivityNotFoundException e) {
                String errorString = String.valueOf(e);
                Log.e("UpdatePromptActivity", errorString.length() != 0 ? "System update prompt failed: ".concat(errorString) : "System update prompt failed: ");
                return;
            }
        }

        final Intent marketIntent = new Intent("android.intent.action.VIEW",
                Uri.parse("market://details?id=com.google.vr.vrcore"));
        // Opens the store in a new task, clearing any task it would otherwise join.
        marketIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        if (isVrHeadsetMode(activity)) {
            // Leave VR first; the receiver opens the store once VR has exited.
            final Context appContext = activity.getApplicationContext();
            final Handler mainHandler = new Handler();
            final VrExitedReceiver exitListener = new VrExitedReceiver(appContext, mainHandler, marketIntent);
            Intent exitCallback = new Intent("com.google.vr.vrcore.VR_EXITED");
            // Registered on the application context with the internal permission, so only senders
            // holding that permission can deliver VR_EXITED; it runs on mainHandler.
            appContext.registerReceiver(exitListener, new IntentFilter("com.google.vr.vrcore.VR_EXITED"),
                    "com.google.vr.vrcore.permission.VRCORE_INTERNAL", mainHandler);
            // The exit flow receives two pending intents: a broadcast for a completed exit and an
            // empty activity intent for a cancelled one. FLAG_CANCEL_CURRENT replaces any earlier
            // ones.
            Intent exitIntent = (new Intent()).setComponent(Consts.METAWORLD_COMPONENT_NAME)
                    .putExtra("ui_select", "exit_flow")
                    .putExtra("android.intent.extra.METAWORLD_ON_VR_EXITED_EXTRA",
                            PendingIntent.getBroadcast(activity, 0, exitCallback, PendingIntent.FLAG_CANCEL_CURRENT))
                    .putExtra("android.intent.extra.METAWORLD_ON_VR_EXIT_CANCELED_EXTRA",
                            PendingIntent.getActivity(activity, 0, new Intent(), PendingIntent.FLAG_CANCEL_CURRENT));
            Log.i("UpdatePromptActivity", "Exiting VR to prompt for VrCore update.");
            activity.startActivity(exitIntent);
            return;
        }
        try {
            activity.startActivity(marketIntent);
        } catch (ActivityNotFoundException e) {
            String errorString = String.valueOf(e);
            Log.e("UpdatePromptActivity",
                    errorString.length() != 0 ? "VrCore update prompt failed: ".concat(errorString) : "VrCore update prompt failed: ");
        }
    }

    public static boolean isVrHeadsetMode(Context context) {
        int sdkInt = Build.VERSION.SDK_INT;
        // UI mode type 7 is Android's VR headset mode.
        return ((UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE)).getCurrentModeType() == 7;
    }
}
