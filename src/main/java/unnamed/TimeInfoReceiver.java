/*
 * Broadcast receiver that, on each broadcast, makes one no-argument call on the TimeInfo given at
 * construction; context and intent go unread.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.vr.internal.lullaby.TimeInfo;

public final class TimeInfoReceiver extends BroadcastReceiver {
    private TimeInfo info;

    public TimeInfoReceiver(TimeInfo timeInfo) {
        this.info = timeInfo;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        this.info.a();
    }
}
