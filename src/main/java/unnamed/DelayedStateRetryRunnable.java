/*
 * Posted task that calls the manager's requestFade with 1 and 50L. It holds no state of its own.
 */
package unnamed;

import com.google.vr.vrcore.daydream.DaydreamManagerImpl;

public final class DelayedStateRetryRunnable implements Runnable {
  private DaydreamManagerImpl manager;

  public DelayedStateRetryRunnable(DaydreamManagerImpl manager) {
    this.manager = manager;
  }

  @Override
  public final void run() {
    manager.requestFade(1, 50L);
  }
}
