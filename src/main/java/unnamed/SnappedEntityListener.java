/*
 * Tells the panel's scroll root when snapping lands on a different entity.
 */
package unnamed;

import com.google.vr.internal.lullaby.Event;

final class SnappedEntityListener implements EventListener {
    Long lastSnappedEntity;
    final LauncherPanel owner;

    public SnappedEntityListener(LauncherPanel panel) {
        this.owner = panel;
    }

    @Override
    public final void onEvent(Event event) {
        Long l = (Long) event.getValue("snapped_entity", Long.class, "lull::Entity");
        // A missing or zero id is ignored and leaves lastSnappedEntity unchanged, so the same
        // entity snapping again sends nothing.
        if (l != null && l.longValue() != 0 && !l.equals(this.lastSnappedEntity)) {
            this.lastSnappedEntity = l;
            this.owner.scrollRoot.sendEvent("ScrollSnappedToNewEntity");
        }
    }
}
