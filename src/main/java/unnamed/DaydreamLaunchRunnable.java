/*
 * Launches a fixed input-method action in VR through the Daydream API, and does nothing when the
 * API cannot be created.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.google.vr.ndk.base.DaydreamApi;

public final class DaydreamLaunchRunnable implements Runnable {
    final Context context;

    public DaydreamLaunchRunnable(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        DaydreamApi daydreamApi = DaydreamApi.create(this.context);
        // A null API means no launch and nothing to close.
        if(daydreamApi == null)
            return;

        Intent intent = new Intent();
        intent.setPackage("com.google.android.vr.inputmethod");
        intent.setAction("com.google.android.vr.inputmethod.voicerecognizer.impl.action.EXIT_FROM_VR");
        intent.addCategory("com.google.intent.category.DAYDREAM");

        daydreamApi.launchInVr(intent);
        // The API is closed right after the launch request so its connection is released.
        daydreamApi.close();
    }
}
