/*
 * Base for objects that build events by type name, add fields and fire them; subclasses supply
 * creation, field storage, firing and the entity id.
 */
package unnamed;

public abstract class LullabyEventEmitter {
  protected abstract void fireEvent(Object event);

  public abstract Object createEvent(String typeName);

  public abstract void addEventField(Object event, String fieldName, Object value,
      String typeName);

  public abstract long getEntityId();

  public final void addChildEntity(LullabyEventEmitter entity) {
    Object event = createEvent("lull::AddChildEvent");
    addEventField(event, "child", Long.valueOf(entity.getEntityId()), "lull::Entity");
    sendEntityEvent(event);
  }

  public final void sendNamedEvent(String eventName) {
    sendEntityEvent(createEvent(eventName));
  }

  public final void sendEntityEvent(Object event) {
    // Every event sent this way, including addChildEntity's, gets an "entity" field with this
    // emitter's id before firing.
    addEventField(event, "entity", Long.valueOf(getEntityId()), "lull::Entity");
    fireEvent(event);
  }
}
