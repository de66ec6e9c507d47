/*
 * Builds one page of up to 15 app cards from a slice of the app list and decides when the page is
 * shown. The constructor connects the page entity's events to handler objects that set ready,
 * innerVisible and outerVisible and then call updateEnabled, which shows or hides the page view.
 * Icon loading for the cards waits in pendingTask until runPendingTask hands it to the executor.
 * Pages given the same PageVisibilityState see the same launch-completed flag and active page, and
 * previousPage and nextPage link neighbouring pages.
 */
package unnamed;

import android.graphics.Color;

import com.google.vr.internal.lullaby.Dispatcher;
import com.google.vr.vrcore.modules.sysui.vrapplauncher.AppIconLoader;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public final class AppPage {
    private final EventFactory context;
    private final Dispatcher dispatcher;
    private final ListenerSet eventGroup;
    private final AppCardListener loader;
    /**
     * Icon task for this page's cards; becomes null once it has been handed to the executor.
     */
    private IconApplyTask pendingTask;
    private final Executor executor;
    /**
     * Last visibility applied by updateEnabled; it starts false, so the page stays hidden until a
     * call decides to show it.
     */
    private boolean enabled;
    public final AppIconLoader iconLoader;

    public AppPage(EventFactory eventFactory, EntityRoot pageParent, ArrayList list, int pageIndex, AppCardListener loader, Executor executor, AppIconLoader iconLoader, EntityRoot indicatorParent, PageVisibilityState state) {
        this.pendingTask = new IconApplyTask(this);
        this.eventGroup = new ListenerSet();
        this.context = eventFactory;
        this.dispatcher = eventFactory.getDispatcher();
        this.loader = loader;
        this.executor = executor;
        this.iconLoader = iconLoader;
        this.state = state;

        this.pageView = pageParent.getChild(SettingsHelper.launcherEntityUri("app_page"));
        this.indicatorView = indicatorParent.getChild(SettingsHelper.launcherEntityUri("page_indicator_icon"));

        this.dispatcher.connect(this.eventGroup, this.pageView, "lull::AllReadyToRenderEvent", new AppPageReadyHandler(this));
        this.dispatcher.connect(this.eventGroup, this.pageView, "ShowLauncherCompleted", new ShowLauncherCompletedHandler(this, state));
        this.dispatcher.connect(this.eventGroup, this.pageView, "OnEnterInnerVisibilityWindow", new InnerWindowEnterHandler(this, state));
        this.dispatcher.connect(this.eventGroup, this.pageView, "OnExitInnerVisibilityWindow", new InnerWindowExitHandler(this));
        this.dispatcher.connect(this.eventGroup, this.pageView, "OnEnterOuterVisibilityWindow", new OuterWindowEnterHandler(this));
        this.dispatcher.connect(this.eventGroup, this.pageView, "OnExitOuterVisibilityWindow", new OuterWindowExitHandler(this));
        this.dispatcher.connect(this.eventGroup, this.pageView, "lull::OnEnabledEvent", new EnabledLogHandler(this));

        // Each page holds 15 cards; slots without an app get an empty card.
        int startIndex = pageIndex * 15;
        int endIndex = startIndex + 15;
        // Clamps the slice to the list. With 20 apps, pageIndex 1 gives startIndex 15, endIndex 30
        // and actualEnd 20, so five app cards; pageIndex 2 gives startIndex 30 and max(30, min(45,
        // 20)) = 30, so the loop makes no app cards.
        int actualEnd = Math.max(startIndex, Math.min(endIndex, list.size()));
        for (int i = startIndex; i < actualEnd; i++) {
            AppCard card = new AppCard(this.context, this.pageView, this.dispatcher, this.eventGroup, this.loader, (LaunchableApp) list.get(i), SettingsHelper.launcherEntityUri("app_card_label"));
            // Only the card's key is queued here, so icons load when runPendingTask runs rather
            // than while the page is built.
            this.pendingTask.entries.add(card.toKey());
            // Real cards get the same Show handler as empty cards, attached to the card's root
            // entity.
            bindEmptyCard(card.root);
        }

        // Fills the remaining slots up to endIndex with empty cards. In the example above, indexes
        // 20 to 29 give ten empty cards, so the page has 15 cards in total.
        for (int i = actualEnd; i < endIndex; i++) {
            bindEmptyCard(this.pageView.getChild(SettingsHelper.launcherEntityUri("app_card_empty")));
        }
    }

    private void bindEmptyCard(EntityRoot card) {
        this.dispatcher.connect(this.eventGroup, card, "OnEnterInnerVisibilityWindow", new ShowCardHandler(this, card));
    }

    public final EntityRoot pageView;
    public final EntityRoot indicatorView;
    public boolean ready;
    public boolean innerVisible;
    public boolean outerVisible;
    public AppPage previousPage;
    public AppPage nextPage;
    public final PageVisibilityState state;

    /**
     * A page is enabled only once it is ready. Before launch completes it follows the inner
     * visibility window, and after that it follows the outer window. For example, a page that is
     * ready and outerVisible but not innerVisible stays hidden until launchCompleted becomes true,
     * and is then shown.
     */
    final void updateEnabled() {
        boolean shouldEnable;
        if (!this.ready) {
            shouldEnable = false;
        } else if (this.state.launchCompleted) {
            shouldEnable = this.outerVisible;
        } else {
            shouldEnable = this.innerVisible;
        }
        // Acts only when the value changes, so repeated calls with the same state neither re-show
        // nor re-hide the view.
        if (shouldEnable != this.enabled) {
            this.enabled = shouldEnable;
            if (shouldEnable) {
                this.pageView.show();
                return;
            }
            this.pageView.hide();
        }
    }

    /**
     * Setting pendingTask to null after submitting it makes later calls do nothing, so a page's
     * icons are queued at most once.
     */
    public final void runPendingTask() {
        if (this.pendingTask != null) {
            this.executor.execute(this.pendingTask);
            this.pendingTask = null;
        }
    }

    /**
     * Opaque white marks the indicator of a page that enters the inner window. DIM_WHITE, with
     * alpha 76 of 255 (about 30 percent), marks a page that leaves it.
     */
    public static final int WHITE = Color.argb(255, 255, 255, 255);

    public static final int DIM_WHITE = Color.argb(76, 255, 255, 255);

}
