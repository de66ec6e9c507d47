/*
 * Binds the beta-settings button: the constructor sets its label and icon, setOnClick connects or
 * drops a click handler on that entity, and launchBetaSettings sends the launch request as a
 * dispatcher event.
 */
package unnamed;

import com.google.vr.internal.lullaby.Dispatcher;
import com.google.vr.internal.lullaby.Event;
import com.google.vr.vrcore.R;
import com.google.vr.vrcore.modules.sysui.base.SysUiEntityUtils;

final class BetaSettingsItem implements BetaSettingsTile {
    private final ListenerSet listeners = new ListenerSet();
    private final EntityRoot root;
    private final Dispatcher dispatcher;

    public BetaSettingsItem(EventFactory context, SysUiEntityUtils entityUtils, EntityRoot root) {
        this.dispatcher = context.getDispatcher();
        this.root = root;
        entityUtils.setNavButtonLocalizedText(root, R.string.sysui_beta_settings, new Object[0]);
        entityUtils.setNavButtonIcon(root, "QUANTUM_IC_EXPERIMENT_WHITE_36");
    }

    @Override
    public final void launchBetaSettings() {
        dispatcher.send(new Event("vrcore::sysui::LaunchBetaSettings"));
    }

    /**
     * A non-null Runnable adds a click connection to listeners; null disconnects everything held
     * in that set, so a later non-null call starts fresh.
     */
    @Override
    public final void setOnClick(Runnable runnable) {
        if (runnable != null) {
            dispatcher.connect(listeners, root, "lull::ClickEvent", new BetaSettingsClickListener2(runnable));
        } else {
            dispatcher.disconnect(listeners);
        }
    }
}
