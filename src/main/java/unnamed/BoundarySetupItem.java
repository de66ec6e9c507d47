/*
 * Binds the boundary-setup button to the dispatcher: it labels the entity once, forwards clicks to
 * a caller-supplied Runnable, and launchBoundarySetup sends a fresh launch event on each call.
 */
package unnamed;

import com.google.vr.internal.lullaby.Dispatcher;
import com.google.vr.internal.lullaby.Event;
import com.google.vr.vrcore.R;
import com.google.vr.vrcore.modules.sysui.base.SysUiEntityUtils;

final class BoundarySetupItem implements BoundarySetupTile {
    private final EntityRoot root;
    private final ListenerSet listeners = new ListenerSet();
    private final Dispatcher dispatcher;

    public BoundarySetupItem(EventFactory context, SysUiEntityUtils entityUtils, EntityRoot root) {
        this.dispatcher = context.getDispatcher();
        this.root = root;
        entityUtils.setNavButtonLocalizedText(root, R.string.sysui_boundary_setup, new Object[0]);
        entityUtils.setNavButtonIcon(root, "BOUNDARY_SETUP");
    }

    @Override
    public final void launchBoundarySetup() {
        dispatcher.send(new Event("vrcore::sysui::LaunchBoundarySetup"));
    }

    /**
     * Passing null disconnects every connection in listeners; otherwise a click connection on root
     * is added to that set, which a later null call clears.
     */
    @Override
    public final void setOnClick(Runnable runnable) {
        if (runnable != null) {
            dispatcher.connect(listeners, root, "lull::ClickEvent", new BoundaryClickListener(runnable));
        } else {
            dispatcher.disconnect(listeners);
        }
    }
}
