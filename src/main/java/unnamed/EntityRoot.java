package unnamed;

import android.graphics.Bitmap;

import com.google.vr.internal.lullaby.Dispatcher;
import com.google.vr.internal.lullaby.Event;
import com.google.vr.internal.lullaby.NativeEntity;
import com.google.vr.internal.lullaby.Registry;

/**
 * One Lullaby entity as the system UI uses it: the native entity plus the dispatcher whose
 * entity-scoped listeners hear the events sent to it.
 */
public class EntityRoot {
  public final NativeEntity entity;
  /** Null for entities made outside an EventFactory; their events then only go to native. */
  private final Dispatcher dispatcher;

  public EntityRoot(NativeEntity entity, Dispatcher dispatcher) {
    this.entity = entity;
    this.dispatcher = dispatcher;
  }

  /** Creates an entity from the named blueprint in the registry behind registryHandle. */
  public static EntityRoot create(long registryHandle, String name) {
    return new EntityRoot(NativeEntity.create(new Registry(registryHandle), name), null);
  }

  /** Wraps an entity the native side already holds. */
  public static EntityRoot create(Registry registry, long entityId) {
    return new EntityRoot(new NativeEntity(registry, entityId), null);
  }

  public static Event createEvent(String name) {
    return new Event(name);
  }

  public final long getEntityId() {
    return entity.getNativeEntityId();
  }

  /** Creates a new child entity from the named blueprint. */
  public final EntityRoot createChild(String name) {
    long childId =
        entity.nativeCreateChild(entity.registry.registryHandle, entity.nativeEntityId, name);
    return new EntityRoot(new NativeEntity(entity.registry, childId), dispatcher);
  }

  /** A new child from the named blueprint: each call makes one, as for a page's cards. */
  public final EntityRoot getChild(String name) {
    return createChild(name);
  }

  public final void addChild(EntityRoot child) {
    Event event = new Event("lull::AddChildEvent");
    event.setValue("child", child);
    sendEvent(event);
  }

  public final void removeChild(EntityRoot child) {
    Event event = new Event("lull::RemoveChildEvent");
    event.setValue("child", child);
    sendEvent(event);
  }

  /**
   * Stamps this entity into the event's "entity" field, sends it to the native entity and then to
   * the listeners connected to this entity.
   */
  public final void sendEvent(Event event) {
    event.setValue("entity", this);
    entity.send(event.nativeHandle);
    if (dispatcher != null) {
      dispatcher.send(getEntityId(), event);
    }
  }

  public final void sendEvent(String name) {
    sendEvent(new Event(name));
  }

  public final void show() {
    sendEvent("lull::EnableEvent");
  }

  public final void hide() {
    sendEvent("lull::DisableEvent");
  }

  public final void destroy() {
    sendEvent("lull::DestroyEntityEvent");
  }

  public final void setText(String text) {
    Event event = new Event("lull::SetTextEvent");
    event.setValue("text", text);
    sendEvent(event);
  }

  /** Disables then enables the entity, so it starts again from its enabled state. */
  public final void reset() {
    hide();
    show();
  }

  public final void setName(String name) {
    Event event = new Event("lull::SetNameEvent");
    event.setValue("name", name);
    sendEvent(event);
  }

  public final void setTag(String tag) {
    Event event = new Event("lull::SetTagEvent");
    event.setValue("tag", tag);
    sendEvent(event);
  }

  /** color is an ARGB int. */
  public final void setColor(int color) {
    Event event = new Event("lull::SetColorEvent");
    event.setValue("color", Integer.valueOf(color));
    sendEvent(event);
  }

  /** Fades to the ARGB color over durationMillis. */
  public final void animateColor(int color, float durationMillis) {
    Event event = new Event("lull::AnimateColorEvent");
    event.setValue("color", Integer.valueOf(color));
    event.setValue("time_ms", Float.valueOf(durationMillis));
    sendEvent(event);
  }

  public final void setTextColor(int color) {
    Event event = new Event("lull::SetTextColorEvent");
    event.setValue("color", Integer.valueOf(color));
    sendEvent(event);
  }

  /** Shows the texture file of that name (an asset path). */
  public final void setTexture(String filename) {
    Event event = new Event("lull::SetTextureEvent");
    event.setValue("filename", filename);
    sendEvent(event);
  }

  public final void setBitmap(Bitmap bitmap) {
    entity.setBitmap(bitmap);
  }

  public final void setBitmap(String textureName, Bitmap bitmap) {
    entity.setBitmap(textureName, bitmap);
  }
}
