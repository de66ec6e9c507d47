/*
 * Wraps a DashboardSession in a BaseModel subclass.
 */
package unnamed;

public final class EntityHolder extends BaseModel {
    public final DashboardSession model;

    public EntityHolder(DashboardSession model) {
        super();
        this.model = model;
    }
}
