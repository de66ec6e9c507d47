package com.google.vr.vrcore.settings;

import android.app.Activity;
import android.os.Bundle;

import unnamed.SpecialPermissionsFragment;

/**
 * Hosts the VR permissions screen. The fragment finishes this activity once nothing is missing.
 */
public class VrPermissionsActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated activity keeps the fragment it already shows.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new SpecialPermissionsFragment()).commit();
        }
    }
}
