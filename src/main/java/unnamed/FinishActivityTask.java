/*
 * Runnable that calls finish on the InitBluetoothActivity passed to its constructor, each time it
 * is run.
 */
package unnamed;

import com.google.vr.vrcore.daydream.InitBluetoothActivity;

public final class FinishActivityTask
        implements Runnable {
    private InitBluetoothActivity activity;

    public FinishActivityTask(InitBluetoothActivity initBluetoothActivity) {
        this.activity = initBluetoothActivity;
    }

    @Override
    public final void run() {
        this.activity.finish();
    }
}
