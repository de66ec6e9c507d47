package unnamed;

import com.google.vr.internal.lullaby.Dispatcher;
import com.google.vr.internal.lullaby.Event;
import com.google.vr.internal.lullaby.NativeEntity;
import com.google.vr.internal.lullaby.Registry;

/**
 * The system UI's way into one Lullaby registry: makes events, entities and dispatchers on it.
 * Entities made here deliver their events to the registry's dispatchers.
 */
public final class EventFactory {
  public final Registry registry;
  private final Dispatcher dispatcher;

  public EventFactory(long registryHandle) {
    this.registry = new Registry(registryHandle);
    this.dispatcher = new Dispatcher(registryHandle);
  }

  public final Event createEvent(String name) {
    return new Event(name);
  }

  public final Dispatcher getDispatcher() {
    return dispatcher;
  }

  /** A further dispatcher on the same registry; it sees the events the others see. */
  public final Dispatcher createDispatcher() {
    return new Dispatcher(dispatcher);
  }

  /** Creates an entity from the named blueprint. */
  public final EntityRoot createEntity(String name) {
    return new EntityRoot(NativeEntity.create(registry, name), dispatcher);
  }

  /** Wraps an entity the native side already holds. */
  public final EntityRoot getEntity(long entityId) {
    return new EntityRoot(new NativeEntity(registry, entityId), dispatcher);
  }
}
