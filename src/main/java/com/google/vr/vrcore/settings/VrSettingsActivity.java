/*
 * Hosts VR settings as preference fragments in android.R.id.content, where up navigation walks
 * back through the fragment back stack before closing. onCreate adds the home fragment only on
 * first creation and seeds defaults from four preference resources into the "VrCoreSettings" file.
 * showFragment pushes a screen onto the back stack, and handleNavigateUp pops it.
 */
package com.google.vr.vrcore.settings;

import android.app.FragmentManager;
import android.os.Bundle;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;

import unnamed.AnimatorRes;
import unnamed.BaseActivity;
import unnamed.VrSettingsHomeFragment;
import unnamed.VrSettingsStorage;

public class VrSettingsActivity extends BaseActivity {
    private static final String TAG = VrSettingsActivity.class.getSimpleName();
    private FragmentManager fragmentManager;

    public VrSettingsActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.fragmentManager = this.getFragmentManager();
        if (savedInstanceState == null) {
            // Skipped on recreation because the FragmentManager restores the fragment, and adding
            // it again would stack a second home screen.
            this.fragmentManager.beginTransaction().replace(android.R.id.content, new VrSettingsHomeFragment(), "VrSettingsFragment").commit();
        }
        int[] preferenceResources = {AnimatorRes.mainPreferences, AnimatorRes.generalPreferences, AnimatorRes.advancedPreferences, AnimatorRes.developerPreferences};

        for (int preferenceResource : preferenceResources) {
            // Defaults are written only for keys that have no stored value, so user choices
            // survive each onCreate. They go to the device-protected file the settings live in.
            PreferenceManager.setDefaultValues(VrSettingsStorage.getStorageContext(this), "VrCoreSettings", 0, preferenceResource, true);
        }

        this.getDelegate().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public final boolean handleNavigateUp() {
        // An empty back stack means the home screen is showing, so up closes the activity;
        // returning true marks the event as consumed.
        if (this.fragmentManager.getBackStackEntryCount() == 0) {
            this.finish();
        } else {
            this.fragmentManager.popBackStack();
        }

        return true;
    }

    public final void showFragment(PreferenceFragment fragment, String tag) {
        // Each shown fragment gets a back stack entry named by its tag, which handleNavigateUp
        // pops one at a time.
        this.fragmentManager.beginTransaction().replace(android.R.id.content, fragment, tag).addToBackStack(tag).commit();
    }
}
