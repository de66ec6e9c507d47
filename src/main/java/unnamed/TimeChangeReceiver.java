/*
 * Re-reads the time into TimeInfo on every broadcast it receives, ignoring the intent's action and
 * extras.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.vr.internal.lullaby.contrib.TimeInfo;

public final class TimeChangeReceiver extends BroadcastReceiver {
    final TimeInfo timeInfo;

    public TimeChangeReceiver(TimeInfo timeInfo) {
        this.timeInfo = timeInfo;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        this.timeInfo.updateTime();
    }
}
