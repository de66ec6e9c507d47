/*
 * Shows notification on/off state on a quick-settings button and forwards clicks to a caller's
 * Runnable through the dispatcher.
 */
package unnamed;

import com.google.vr.internal.lullaby.Dispatcher;
import com.google.vr.vrcore.R;
import com.google.vr.vrcore.modules.sysui.base.SysUiEntityUtils;

final class NotificationsItem implements NotificationsTile {
    private final SysUiEntityUtils entityUtils;
    private final Dispatcher dispatcher;
    private final EntityRoot root;
    private final ListenerSet listeners = new ListenerSet();

    /**
     * Only a general label is set here; no icon is set until setEnabled is first called, which
     * also replaces the label.
     */
    public NotificationsItem(EventFactory context, SysUiEntityUtils utils, EntityRoot root) {
        this.dispatcher = context.getDispatcher();
        this.entityUtils = utils;
        this.root = root;
        utils.setNavButtonLocalizedText(root, R.string.sysui_notifications, new Object[0]);
    }

    @Override
    public final void setEnabled(boolean enabled) {
        // true shows the notifications icon with the on label; false shows the off icon with the
        // off label.
        if (enabled) {
            entityUtils.setNavButtonIcon(root, "QUANTUM_IC_NOTIFICATIONS_WHITE_24");
            entityUtils.setNavButtonLocalizedText(root, R.string.sysui_notifications_on, new Object[0]);
        } else {
            entityUtils.setNavButtonIcon(root, "QUANTUM_IC_NOTIFICATIONS_OFF_WHITE_24");
            entityUtils.setNavButtonLocalizedText(root, R.string.sysui_notifications_off, new Object[0]);
        }
    }

    @Override
    public final void setOnClick(Runnable runnable) {
        // Null drops every connection in listeners; any other value adds a click connection on
        // root.
        if (runnable != null) {
            dispatcher.connect(listeners, root, "lull::ClickEvent", new NotificationsClickListener(runnable));
        } else {
            dispatcher.disconnect(listeners);
        }
    }
}
