package unnamed;

/** A value the dashboard UI hands to an entity's event handler (see EntityHolderCallback). */
public abstract class BaseModel {
}
