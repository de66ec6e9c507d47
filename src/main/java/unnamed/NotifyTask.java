/*
 * Copies the tracker's listener set under its lock, then calls onConfigChanged on each listener
 * outside the lock, so listeners can register or unregister during a callback.
 */
package unnamed;

import java.util.ArrayList;

final class NotifyTask implements Runnable {

  private final ConfigStateTracker tracker;

  @Override
  public final void run() {
    ConfigStateTracker tracker = this.tracker;
    ArrayList<ConfigListener> listenerSnapshot;
    synchronized (tracker.lock) {
      listenerSnapshot = new ArrayList<>(tracker.listeners);
    }

    int i = listenerSnapshot.size();
    for (int listenerIndex = 0; listenerIndex < i; ++listenerIndex) {
      listenerSnapshot.get(listenerIndex).onConfigChanged();
    }
  }

  public NotifyTask(ConfigStateTracker tracker) {
    this.tracker = tracker;
  }
}
