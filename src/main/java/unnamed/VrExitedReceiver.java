/*
 * Opens the store intent the first time the broadcast arrives and then stops listening. A missing
 * store app is logged rather than thrown.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

/** Waits for VR to be left, once, then opens the given store page. */
public final class VrExitedReceiver extends BroadcastReceiver {
    private final Context appContext;
    private final Handler handler;
    private final Intent marketIntent;

    public VrExitedReceiver(Context appContext, Handler handler, Intent marketIntent) {
        this.appContext = appContext;
        this.handler = handler;
        this.marketIntent = marketIntent;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Unregistered before the launch, so a second broadcast cannot open the store again and
        // the receiver is released even if the launch fails.
        appContext.unregisterReceiver(this);
        try {
            appContext.startActivity(marketIntent);
        } catch (ActivityNotFoundException e) {
            Log.e("UpdatePromptActivity", "VrCore update prompt failed: " + e);
        }
    }
}
