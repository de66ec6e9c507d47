/*
 * Finishes InitBluetoothActivity when run, so the finish can be posted for later instead of called
 * inline.
 */
package unnamed;

import com.google.vr.vrcore.daydream.InitBluetoothActivity;

public final class FinishActivityRunnable implements Runnable {
  final InitBluetoothActivity activity;

  public FinishActivityRunnable(InitBluetoothActivity initBluetoothActivity) {
    this.activity = initBluetoothActivity;
  }

  @Override
  public final void run() {
    this.activity.finish();
  }
}
