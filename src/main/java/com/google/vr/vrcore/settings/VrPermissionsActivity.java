package com.google.vr.vrcore.settings;

import android.app.Activity;
import android.os.Bundle;

import unnamed.SpecialPermissionsFragment;
import unnamed.WirelessSettingsFragment;

/**
 * Hosts the VR permissions screen. The fragment finishes this activity once nothing is missing.
 */
public class VrPermissionsActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated activity keeps the fragment it already shows.
        if (savedInstanceState == null) {
            // The Daydream permissions add the wireless rows that a controller needs.
            boolean daydream = "com.google.intent.action.vr.DAYDREAM_PERMISSIONS".equals(getIntent().getAction());
            getFragmentManager().beginTransaction()
                    .replace(android.R.id.content, daydream ? new WirelessSettingsFragment() : new SpecialPermissionsFragment()).commit();
        }
    }
}
