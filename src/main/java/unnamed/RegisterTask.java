/*
 * Runnable that stores a listener in the dispatcher's handlers, which map an entity id to an
 * ArrayMap keyed by the caller's key.
 */
package unnamed;

import android.util.ArrayMap;

import com.google.vr.internal.lullaby.Dispatcher;

/**
 * Adds a listener under key for one event type id.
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
        this.dispatcher.handlers.get(this.entityId);
    // The inner map is created on the first registration for an id and stored, so later
    // registrations for that id share it.
    if (listeners == null) {
      listeners = new ArrayMap<>();
      this.dispatcher.handlers.put(this.entityId, listeners);
    }
    // An existing key is overwritten.
    listeners.put(this.key, this.listener);
  }
}
