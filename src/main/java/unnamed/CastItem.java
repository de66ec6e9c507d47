/*
 * Presents cast state on a quick-settings button: setConnected shows the given name with the
 * connected icon, setDisconnected restores the localized label and plain cast icon, and setOnClick
 * wires clicks through the dispatcher.
 */
package unnamed;

import com.google.vr.internal.lullaby.Dispatcher;
import com.google.vr.vrcore.R;
import com.google.vr.vrcore.modules.sysui.base.SysUiEntityUtils;

final class CastItem implements CastTile {
    private final Dispatcher dispatcher;
    private final SysUiEntityUtils entityUtils;
    private final EntityRoot root;
    private final ListenerSet listeners = new ListenerSet();

    /**
     * Sets no label or icon here, so the entity keeps whatever it had until setConnected or
     * setDisconnected runs.
     */
    public CastItem(EventFactory context, SysUiEntityUtils utils, EntityRoot root) {
        dispatcher = context.getDispatcher();
        this.entityUtils = utils;
        this.root = root;
    }

    /**
     * Does nothing; state changes come only through the set methods.
     */
    @Override
    public final void reset() {
    }

    @Override
    public final void setConnected(String name) {
        entityUtils.setNavButtonText(root, name);
        entityUtils.setNavButtonIcon(root, "QUANTUM_IC_CAST_CONNECTED_WHITE_24");
    }

    @Override
    public final void setDisconnected() {
        entityUtils.setNavButtonLocalizedText(root, R.string.sysui_cast, new Object[0]);
        entityUtils.setNavButtonIcon(root, "QUANTUM_IC_CAST_WHITE_24");
    }

    @Override
    public final void setOnClick(Runnable runnable) {
        if (runnable != null) {
            dispatcher.connect(listeners, root, "lull::ClickEvent", new CastClickListener(runnable));
        } else {
            dispatcher.disconnect(listeners);
        }
    }
}
