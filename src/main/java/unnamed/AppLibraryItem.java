/*
 * Drives the app-library button of the quick settings bar: the constructor labels the given
 * entity, post wires a click handler to it, and run broadcasts the show-app-library event through
 * the dispatcher. A click only calls the posted Runnable; the event is sent only when something
 * invokes run.
 */
package unnamed;

import com.google.vr.internal.lullaby.Dispatcher;
import com.google.vr.internal.lullaby.Event;
import com.google.vr.vrcore.R;
import com.google.vr.vrcore.modules.sysui.base.SysUiEntityUtils;

final class AppLibraryItem implements Scheduler {
    public static final int ID = 0;
    /**
     * One Event instance, shared by every AppLibraryItem, is sent on each run call.
     */
    private static final Event showEvent = new Event("vrcore::sysui::Show2dAppLibraryEvent");

    private final EntityRoot root;
    private final Dispatcher dispatcher;
    private final ListenerSet listeners = new ListenerSet();

    public AppLibraryItem(EventFactory context, SysUiEntityUtils utils, EntityRoot root) {
        this.dispatcher = context.getDispatcher();
        this.root = root;
        utils.setNavButtonLocalizedText(root, R.string.sysui_app_library, new Object[0]);
        utils.setNavButtonIcon(root, "QUANTUM_IC_SMARTPHONE_WHITE_24");
    }

    @Override
    public final void post(Runnable runnable) {
        if (runnable != null) {
            dispatcher.connect(listeners, root, "lull::ClickEvent", new AppLibraryClickListener(runnable));
        } else {
            dispatcher.disconnect(listeners);
        }
    }

    @Override
    public final void run() {
        dispatcher.send(showEvent);
    }
}
