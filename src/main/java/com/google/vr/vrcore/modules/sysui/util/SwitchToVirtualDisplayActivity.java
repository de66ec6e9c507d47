/*
 * Activity that finishes each time it resumes, so launching it leaves nothing on screen.
 */
package com.google.vr.vrcore.modules.sysui.util;

import android.app.Activity;
import android.content.ComponentName;

public class SwitchToVirtualDisplayActivity extends Activity {
    static {
        new ComponentName("com.google.vr.vrcore", SwitchToVirtualDisplayActivity.class.getName());
    }

    @Override
    protected final void onResume() {
        super.onResume();
        finish();
    }
}
