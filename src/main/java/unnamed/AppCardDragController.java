/*
 * Runs the drag UI for an app card, which the user can drop to pin the app or, when allowed, to
 * uninstall it. The constructor builds a hidden root entity, puts the launcher's nav bar entity
 * under it and looks up the uninstall region once. startDrag first calls release to clear any
 * earlier drag. It then shows the root and the launcher layout, picks the 2D or 3D icon entities,
 * connects three handlers in one listener scope, and sends StartAppDragEvent. release undoes all
 * of this, and enableUninstall has to be called before startDrag for the uninstall region to
 * appear.
 */
package unnamed;

import android.util.Pair;

import com.google.vr.internal.lullaby.Dispatcher;
import com.google.vr.internal.lullaby.Event;

import java.util.List;

public final class AppCardDragController implements AppDragListener {
    /**
     * Set by startDrag and cleared by release, so it is non-null only while a drag is running.
     */
    public AppDragCallback callback;
    /**
     * Set by startDrag and destroyed and nulled by release, so at most one draggable entity is
     * alive at a time.
     */
    private EntityRoot draggableEntity;
    /**
     * Holds the three connections made in startDrag, so that the single disconnect in release
     * removes all of them together.
     */
    private final ListenerSet eventScope = new ListenerSet();
    /**
     * Only enableUninstall sets this to true, and release does not reset it, so it stays true
     * across later drags.
     */
    public boolean uninstallAllowed = false;
    private final EventFactory entityContext;
    private final Dispatcher dispatcher;
    private final AppLauncherController dashboardLayout;
    public final EntityRoot root;
    private final EntityRoot uninstallRegion;

    public AppCardDragController(EventFactory entityContext, AppLauncherController dashboardLayout) {
        this.entityContext = entityContext;
        dispatcher = entityContext.getDispatcher();
        this.dashboardLayout = dashboardLayout;
        // The nav bar is placed under the drag root, so it is shown and hidden with the drag UI.
        root = entityContext.createEntity(SettingsHelper.appDragEntityUri("root"));
        root.addChild(dashboardLayout.navBarEntity);
        uninstallRegion = root.getChild(SettingsHelper.appDragEntityUri("uninstall_region"));
        // Writes the empty-card URI into the shared launcher layout before any drag shows that
        // layout.
        this.dashboardLayout.emptyCardUri = SettingsHelper.appDragEntityUri("app_card_space");
        this.dashboardLayout.navBarEntity.getChild(SettingsHelper.appDragEntityUri("tray"));
        this.dashboardLayout.navBarEntity.getChild(SettingsHelper.appDragEntityUri("tray_text"));
        // The drag UI stays hidden until startDrag shows it.
        root.hide();
    }

    /**
     * Works even when no drag is running, because the draggable entity is destroyed only if it
     * exists. Handlers are disconnected before the callback is dropped, so events from a finished
     * drag no longer reach the old callback.
     */
    @Override
    public final void release() {
        root.hide();
        dashboardLayout.clear();
        EntityRoot draggable = draggableEntity;
        if (draggable != null) {
            draggable.destroy();
            draggableEntity = null;
        }
        dispatcher.disconnect(eventScope);
        callback = null;
    }

    @Override
    public final void startDrag(List list, AppCard appCard, boolean newPinAllowed, boolean showUninstall, AppDragCallback callback) {
        release();
        root.show();
        this.callback = callback;
        // Shows the card list in the shared launcher layout while the drag runs.
        dashboardLayout.show(list, 0, null);
        EntityRoot draggable = root.getChild(SettingsHelper.appDragEntityUri("draggable"));
        draggableEntity = draggable;
        EntityRoot background;
        EntityRoot foreground;
        // 2D apps use their own icon entities as the drop target's background and foreground.
        if (appCard.app.getIs2dApp()) {
            background = draggable.getChild(SettingsHelper.appDragEntityUri("draggable_icon_background_2d"));
            foreground = draggable.getChild(SettingsHelper.appDragEntityUri("draggable_icon_foreground_2d"));
        } else {
            background = draggable.getChild(SettingsHelper.appDragEntityUri("draggable_icon_background"));
            foreground = draggable.getChild(SettingsHelper.appDragEntityUri("draggable_icon_foreground"));
        }
        // In the pair, first is the background and second is the foreground. They are sent as
        // DestBackground and DestForeground.
        Pair pair = new Pair<>(background, foreground);
        EntityRoot first = (EntityRoot) pair.first;
        EntityRoot second = (EntityRoot) pair.second;
        // The region is shown only when both the caller and enableUninstall allow it. For example,
        // showUninstall true with uninstallAllowed false hides the region.
        if (!showUninstall || !uninstallAllowed) {
            uninstallRegion.hide();
        } else {
            uninstallRegion.show();
        }
        // Pin and uninstall events are bound to the draggable entity. EndAppDragEvent is connected
        // without an entity, so it is handled wherever it comes from.
        dispatcher.connect(eventScope, draggableEntity, "PinAppEvent", new PinnedAppAdder(callback));
        dispatcher.connect(eventScope, draggableEntity, "UninstallAppEvent", new UninstallListener(this, showUninstall, callback));
        dispatcher.connect(eventScope, "EndAppDragEvent", new DismissListener(this));
        int size = list.size();
        // Pairs each source entity of the card with its matching destination entity, so the drag
        // can move from one to the other.
        Event event = entityContext.createEvent("StartAppDragEvent");
        event.setValue("SourceAppCard", appCard.root);
        event.setValue("DraggableAppCard", draggableEntity);
        event.setValue("SourceForeground", appCard.foreground);
        event.setValue("DestForeground", second);
        event.setValue("SourceBackground", appCard.background);
        event.setValue("DestBackground", first);
        event.setValue("NavigationBar", dashboardLayout.navBarLayout);
        event.setValue("UninstallRegion", uninstallRegion);
        event.setValue("NewPinAllowed", Boolean.valueOf(newPinAllowed));
        // The pinnable range runs from 1 to size + 1. For example, a list of 4 cards gives a
        // minimum of 1 and a maximum of 5.
        event.setValue("MinPinnableIndex", Integer.valueOf(1));
        event.setValue("MaxPinnableIndex", Integer.valueOf(size + 1));
        dispatcher.send(event);
    }

    @Override
    public final void enableUninstall() {
        uninstallAllowed = true;
    }
}
