package unnamed;

import android.util.ArrayMap;

import com.google.vr.internal.lullaby.Dispatcher;

/**
 * Adds a listener under key for one entity; Dispatcher.a runs only when the entity's first
 * listener is added.
 */
public final class RegisterTask implements Runnable {

  private Dispatcher dispatcher;
  private long entityId;
  private Object key;
  private EventListener listener;

  public RegisterTask(Dispatcher dispatcher, long entityId, Object key,
      EventListener listener) {
    this.dispatcher = dispatcher;
    this.entityId = entityId;
    this.key = key;
    this.listener = listener;
  }

  @Override
  public final void run() {
    ArrayMap<Object, EventListener> listeners =
        (ArrayMap<Object, EventListener>) this.dispatcher.c.get(this.entityId);
    if (listeners == null) {
      listeners = new ArrayMap<>();
      this.dispatcher.c.put(this.entityId, listeners);
      Dispatcher.a(this.dispatcher, this.dispatcher.a, this.dispatcher.b, this.entityId);
    }
    // An existing key is overwritten and Dispatcher.a is not called again.
    listeners.put(this.key, this.listener);
  }
}
