/*
 * Activity that finishes as soon as it resumes, so only its launch matters; the public component
 * name lets callers target it.
 */
package com.google.vr.vrcore.modules.sysui.util;

import android.app.Activity;
import android.content.ComponentName;

public class SwitchToPrimaryDisplayActivity extends Activity {
    public static final ComponentName primaryDisplayComponent = new ComponentName("com.google.vr.vrcore", SwitchToPrimaryDisplayActivity.class.getName());

    @Override
    protected final void onResume() {
        super.onResume();
        finish();
    }
}
