package unnamed;

import com.google.vr.internal.lullaby.Dispatcher;
import com.google.vr.vrcore.modules.sysui.base.SysUiEntityUtils;

final class NotificationsItem implements NotificationsTile {
    private final SysUiEntityUtils entityUtils;
    private final Dispatcher dispatcher;
    private final EntityRoot root;
    private final ListenerSet listeners = new ListenerSet();

    public NotificationsItem(EventFactory context, SysUiEntityUtils utils, EntityRoot root) {
        this.dispatcher = context.getDispatcher();
        this.entityUtils = utils;
        this.root = root;
        // This label is overwritten by setEnabled, and no icon is set until setEnabled runs.
        utils.setNavButtonLocalizedText(root, 2131755333, new Object[0]);
    }

    @Override
    public final void setEnabled(boolean enabled) {
        if (enabled) {
            entityUtils.setNavButtonIcon(root, "QUANTUM_IC_NOTIFICATIONS_WHITE_24");
            entityUtils.setNavButtonLocalizedText(root, 2131755332, new Object[0]);
        } else {
            entityUtils.setNavButtonIcon(root, "QUANTUM_IC_NOTIFICATIONS_OFF_WHITE_24");
            entityUtils.setNavButtonLocalizedText(root, 2131755331, new Object[0]);
        }
    }

    @Override
    public final void setOnClick(Runnable runnable) {
        if (runnable != null) {
            dispatcher.connect(listeners, root, "lull::ClickEvent", new NotificationsClickListener(runnable));
        } else {
            dispatcher.disconnect(listeners);
        }
    }
}
