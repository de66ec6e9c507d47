package com.google.vr.vrcore.modules.sysui.compatibilityui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import unnamed.DummyFinishReceiver;
import unnamed.LocalBroadcastManager;
import unnamed.VrUtils;

/**
 * Placeholder activity started while the overlay is shown. It listens for a local
 * FINISH broadcast for as long as it exists.
 */
public class SystemOverlayDummyActivity extends Activity {

    /** Component name of this activity. */
    public static final ComponentName component = new ComponentName("com.google.vr.vrcore",
            SystemOverlayDummyActivity.class.getName());

    /** Receiver to handle FINISH broadcasts. */
    private final BroadcastReceiver finishReceiver = new DummyFinishReceiver(this);

    /**
     * Returns the intent to finish the dummy activity, if one is running.
     */
    public static Intent createFinishIntent() {
        // The action must equal the IntentFilter registered in onCreate. Sending it when no
        // instance exists has no effect.
        Intent intent = new Intent("SystemOverlayDummyActivity.FINISH");
        intent.setComponent(component);
        return intent;
    }

    /**
     * Returns an intent to start the dummy activity.
     */
    public static Intent createLaunchIntent() {
        // There is no action, so this resolves only through the explicit component.
        Intent intent = new Intent();
        intent.setComponent(component);
        // The overlay starts it from the system UI service, which has no task of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    protected final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        VrUtils.setProcessName("SysUi");
        // Registered for the whole onCreate to onDestroy lifetime, unlike BackToVrActivity's start
        // to stop window. FINISH is therefore received even while this activity is stopped.
        LocalBroadcastManager.getInstance(this).registerReceiver(finishReceiver,
                new IntentFilter("SystemOverlayDummyActivity.FINISH"));
    }

    @Override
    protected final void onDestroy() {
        // Unregistered before super.onDestroy(), mirroring the registration in onCreate.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(finishReceiver);
        super.onDestroy();
    }
}
