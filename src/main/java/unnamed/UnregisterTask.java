package unnamed;

import android.util.ArrayMap;

import com.google.vr.internal.lullaby.Dispatcher;

public final class UnregisterTask implements Runnable {
  private Dispatcher dispatcher;
  private long entityId;
  private Object key;

  public UnregisterTask(Dispatcher dispatcher, long entityId, Object key) {
    this.dispatcher = dispatcher;
    this.entityId = entityId;
    this.key = key;
  }

  /**
   * Missing entity or key does nothing; the type's map is dropped once it holds no listener.
   */
  public final void run() {
    ArrayMap<Object, EventListener> listeners =
        this.dispatcher.handlers.get(this.entityId);
    if (listeners != null && listeners.remove(this.key) != null && listeners.isEmpty()) {
      this.dispatcher.handlers.remove(this.entityId);
    }
  }
}
