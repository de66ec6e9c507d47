/*
 * Shows the app launcher as a scrolling run of pages built from an app list. showPages tears down
 * any previous pages, opens a new visibility session and listener scope, builds a linked chain of
 * AppPage objects and starts work on the first page. setListener, startHide and cancelHide manage
 * event wiring and hiding through the shared dispatcher.
 */
package unnamed;

import android.os.AsyncTask;

import com.google.vr.internal.lullaby.Dispatcher;
import com.google.vr.internal.lullaby.Event;
import com.google.vr.vrcore.R;
import com.google.vr.vrcore.modules.sysui.base.SysUiEntityUtils;
import com.google.vr.vrcore.modules.sysui.vrapplauncher.AppIconLoader;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public final class LauncherPanel implements Panel {
    public final EntityRoot root;
    public LauncherPanelListener listener;
    public int selectedIndex;
    /**
     * Set by startHide; this class only stores it and never runs it.
     */
    public Runnable hideCallback;

    private final EventFactory context;

    private final SysUiEntityUtils entityUtils;
    private final AppCardListener pageListener;
    private final Executor executor;
    private final AppIconLoader iconLoader;
    /**
     * Current page session, or null when no pages are shown; the null check makes a second
     * dismissPages call a no-op.
     */
    private PageVisibilityState pageSession;
    private final EntityRoot content;
    private final EntityRoot pageIndicator;
    private final Dispatcher dispatcher;
    private EntityRoot tabBar;
    /**
     * True only when both feature flags are on; tabBar is looked up only then and stays null
     * otherwise, so every tabBar use is guarded by this flag.
     */
    private final boolean hasTabBar;
    private final EntityRoot backButton;
    public EntityRoot scrollRoot;
    private EntityRoot pageIndicatorLayout;
    /**
     * Holds every dispatcher connection the panel makes; showPages replaces it with a new set
     * after disconnecting the old one.
     */
    private ListenerSet listenerScope;

    public LauncherPanel(
            EventFactory context,
            AppIconLoader iconLoader,
            SysUiEntityUtils entityUtils,
            FeatureFlags3 flags) {
        this.selectedIndex = 0;
        this.pageListener = new TabContentListener(this);
        this.executor = AsyncTask.THREAD_POOL_EXECUTOR;
        this.listenerScope = new ListenerSet();
        this.context = context;
        this.iconLoader = iconLoader;
        this.entityUtils = entityUtils;
        this.dispatcher = context.getDispatcher();
        this.root = context.createEntity(SettingsHelper.launcherEntityUri("root"));
        boolean hasTabBar = flags.isDisplayNotificationEnabledCached() && flags.isSpecialFlag();
        this.hasTabBar = hasTabBar;
        if (hasTabBar) {
            this.tabBar = root.getChild(SettingsHelper.launcherEntityUri("tab_bar"));
        }
        this.content = root.getChild(SettingsHelper.launcherEntityUri("content"));
        this.pageIndicator = root.getChild(SettingsHelper.launcherEntityUri("page_indicator"));
        EntityRoot navigationBarLayout = root.getChild(SettingsHelper.launcherEntityUri("navigation_bar"));
        this.backButton = navigationBarLayout.getChild(SettingsHelper.entityUri("back-button"));
    }

    @Override
    public final void showPages(ArrayList pages, int tabIndex) {
        // Teardown comes first so the old pages are destroyed and their session flagged before a
        // new session is created.
        dismissPages();
        pageSession = new PageVisibilityState();
        dispatcher.disconnect(listenerScope);
        listenerScope = new ListenerSet();
        // Re-registers the current listener into the fresh scope, since the old connections were
        // just dropped.
        setListener(listener);
        dispatcher.send(new Event("CancelHideLauncher"));
        root.show();
        if (hasTabBar) {
            Event event = new Event("lull::ChangeTabEvent");
            event.setValue("tab_index", Integer.valueOf(tabIndex));
            tabBar.sendEvent(event);
        }
        // Looked up again on every call because dismissPages calls destroy on the previous scroll
        // root and page indicator layout.
        scrollRoot = content.getChild(SettingsHelper.launcherEntityUri("scroll_root"));
        dispatcher.connect(listenerScope, scrollRoot, "lull::ScrollSnappedToEntity", new SnappedEntityListener(this));
        EntityRoot scrollLayout = scrollRoot.getChild(SettingsHelper.launcherEntityUri("scroll_layout"));
        pageIndicatorLayout = pageIndicator.getChild(SettingsHelper.launcherEntityUri("page_indicator_layout"));
        // Fifteen apps per page, and always at least one page.
        int pageCount = Math.max(1, (14 + pages.size()) / 15);
        AppPage previousPage = null;
        AppPage firstPage = null;
        for (int i = 0; i < pageCount; i++) {
            AppPage appPage = new AppPage(
                    context,
                    scrollLayout,
                    pages,
                    i,
                    pageListener,
                    executor,
                    iconLoader,
                    pageIndicatorLayout,
                    pageSession);
            if (i == 0) {
                firstPage = appPage;
            }
            // Each page links to its neighbours, giving a doubly linked chain whose ends hold
            // null.
            appPage.previousPage = previousPage;
            if (previousPage != null) {
                previousPage.nextPage = appPage;
            }
            previousPage = appPage;
        }
        // Only the first page's pending task is started here; pageCount is at least 1, so
        // firstPage is never null.
        firstPage.runPendingTask();
        // The indicator is shown only with more than one page; dismissPages has already hidden it.
        if (pageCount > 1) {
            pageIndicator.show();
        }
    }

    @Override
    public final void setListener(LauncherPanelListener panelListener) {
        this.listener = panelListener;
        // A null listener disconnects the whole scope, including the scroll-snap connection made
        // in showPages.
        if (panelListener != null) {
            dispatcher.connect(listenerScope, root, "HideLauncherCompleted", new ResetEventListener(this));
            if (hasTabBar) {
                dispatcher.connect(listenerScope, tabBar, "lull::TabChangedEvent", new TabChangeListener(this, panelListener));
                return;
            }
            return;
        }
        dispatcher.disconnect(listenerScope);
    }

    @Override
    public final void startHide(Runnable runnable) {
        this.hideCallback = runnable;
        root.sendEvent("HideLauncher");
    }

    @Override
    public final void cancelHide() {
        // Hides the panel directly rather than through the HideLauncher event, after destroying
        // its pages.
        dismissPages();
        root.hide();
        dispatcher.send(new Event("CancelHideLauncher"));
    }

    @Override
    public final void updateBackIcon(int i) {
        SysUiEntityUtils entityUtils2 = entityUtils;
        // A value of 1 selects the close icon and back-to-VR-home text; any other value gives the
        // back arrow and plain back text.
        entityUtils2.setNavButtonIcon(backButton, i == 1 ? "QUANTUM_IC_CLOSE_WHITE_48" : "QUANTUM_IC_ARROW_BACK_WHITE_48");
        entityUtils2.setNavButtonLocalizedText(backButton, i == 1 ? R.string.sysui_back_to_vr_home : R.string.sysui_back, new Object[0]);
    }

    private final void dismissPages() {
        if (pageSession == null) {
            return;
        }
        if (scrollRoot != null) {
            scrollRoot.destroy();
        }
        pageIndicator.hide();
        if (pageIndicatorLayout != null) {
            pageIndicatorLayout.destroy();
        }
        // Flag the old session so pages still loading in the background stop using it.
        synchronized (pageSession.lock) {
            pageSession.dismissed = true;
        }
        pageSession = null;
    }
}
