/*
 * Shows or hides a LoopingAnimatedVectorImageView's drawable as the screen turns on or off. A
 * screen-on broadcast makes the drawable visible, and screen-off hides it. Other actions, and a
 * view without a drawable, are ignored.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.vr.vrcore.uiutils.LoopingAnimatedVectorImageView;

public final class ScreenStateReceiver extends BroadcastReceiver {
    final LoopingAnimatedVectorImageView view;

    public ScreenStateReceiver(LoopingAnimatedVectorImageView loopingAnimatedVectorImageView) {
        this.view = loopingAnimatedVectorImageView;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        if (this.view.drawable != null) {
            if (!intent.getAction().equals("android.intent.action.SCREEN_ON")) {
                if (intent.getAction().equals("android.intent.action.SCREEN_OFF")) {
                    this.view.drawable.setVisible(false, false);
                    return;
                }
                return;
            }
            this.view.drawable.setVisible(true, false);
        }
    }
}
