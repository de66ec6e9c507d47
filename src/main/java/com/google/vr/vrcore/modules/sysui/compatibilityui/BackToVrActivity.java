package com.google.vr.vrcore.modules.sysui.compatibilityui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import unnamed.BackToVrFinishReceiver;
import unnamed.LocalBroadcastManager;
import unnamed.VrUtils;

/**
 * Activity that listens for a local FINISH broadcast while it is started.
 */
public class BackToVrActivity extends Activity {

    /** Component name of this activity. */
    public static final ComponentName component = new ComponentName("com.google.vr.vrcore",
            BackToVrActivity.class.getName());

    /** LocalBroadcastManager for internal SysUi broadcasts. */
    private LocalBroadcastManager broadcastManager;
    /** Receiver to handle FINISH broadcasts. */
    private final BroadcastReceiver finishReceiver = new BackToVrFinishReceiver(this);

    @Override
    protected final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        VrUtils.setProcessName("SysUi");
        broadcastManager = LocalBroadcastManager.getInstance(this);
    }

    /**
     * The receiver is registered only between onStart and onStop, so a FINISH sent while this
     * activity is stopped is not received.
     */
    @Override
    protected final void onStart() {
        super.onStart();
        broadcastManager.registerReceiver(finishReceiver,
                new IntentFilter("BackToVrActivity.FINISH"));
    }

    @Override
    protected final void onStop() {
        // Unregistered before super.onStop(), mirroring the registration after super.onStart().
        broadcastManager.unregisterReceiver(finishReceiver);
        super.onStop();
    }

    /**
     * Send a broadcast message to finish {@link BackToVrActivity} if it is running.
     */
    public static void sendFinishBroadcast(Context context) {
        // The action must equal the IntentFilter registered in onStart. Sending it when no
        // instance is started has no effect.
        Intent intent = new Intent("BackToVrActivity.FINISH");
        intent.setComponent(component);
        // A local broadcast reaches only receivers registered in this app's process.
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
