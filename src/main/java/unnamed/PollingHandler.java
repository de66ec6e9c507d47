/*
 * Handler that drives periodic sampling for a ThermalMonitor on the given looper; messages with
 * other codes are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class PollingHandler extends Handler
{
    private ThermalMonitor owner;
    
    PollingHandler(final ThermalMonitor owner, final Looper looper) {
        super(looper);
        this.owner = owner;
    }
    
    @Override
    public final void handleMessage(final Message message) {
        switch (message.what) {
            case -1163005939: {
                // Re-arms itself every 10 seconds while the monitor is running.
                if (this.owner.throttlingActive.get()) {
                    this.owner.sampleAndRecord();
                    this.sendEmptyMessageDelayed(-1163005939, 10000L);
                    return;
                }
                break;
            }
        }
    }
}
