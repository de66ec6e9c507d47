/*
 * Shows and applies controller handedness: setLeftHanded swaps the icon and localized label, then
 * broadcasts a ForceControllerHandednessEvent, while setOnClick connects clicks to a caller's
 * Runnable. The dispatcher is fetched from the factory on every call.
 */
package unnamed;

import com.google.vr.internal.lullaby.Event;
import com.google.vr.vrcore.R;
import com.google.vr.vrcore.modules.sysui.base.SysUiEntityUtils;

final class HandednessItem implements HandednessTile {
    private final EventFactory eventFactory;
    private final SysUiEntityUtils entityUtils;
    private final EntityRoot root;
    private final ListenerSet listeners = new ListenerSet();

    /**
     * Sets neither label nor icon; both are first written by setLeftHanded.
     */
    public HandednessItem(EventFactory context, SysUiEntityUtils utils, EntityRoot root) {
        this.eventFactory = context;
        this.entityUtils = utils;
        this.root = root;
    }

    @Override
    public final void setLeftHanded(boolean leftHanded) {
        if (leftHanded) {
            entityUtils.setNavButtonIcon(root, "IC_LEFT_HANDED_WHITE_18");
            entityUtils.setNavButtonLocalizedText(root, R.string.sysui_left_handed, new Object[0]);
        } else {
            entityUtils.setNavButtonIcon(root, "IC_RIGHT_HANDED_WHITE_18");
            entityUtils.setNavButtonLocalizedText(root, R.string.sysui_right_handed, new Object[0]);
        }
        // The event is sent on every call, even when the value is unchanged, carrying left_handed
        // as a boxed Boolean, for example true for the left-handed state.
        Event event = eventFactory.createEvent("ForceControllerHandednessEvent");
        event.setValue("left_handed", Boolean.valueOf(leftHanded));
        eventFactory.getDispatcher().send(event);
    }

    @Override
    public final void setOnClick(Runnable runnable) {
        if (runnable != null) {
            eventFactory.getDispatcher().connect(listeners, root, "lull::ClickEvent", new HandednessClickListener(runnable));
        } else {
            eventFactory.getDispatcher().disconnect(listeners);
        }
    }
}
