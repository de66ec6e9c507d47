/*
 * Shows and hides the dashboard's welcome and go-home bubbles by sending Lullaby events. Each
 * bubble entity is fetched from its source the first time that bubble is prepared. At that point a
 * listener for its show-complete event is connected, and that listener records the bubble as shown
 * through the callback given then. showWelcomeBubble prepares both bubbles but starts only the
 * welcome one.
 */
package unnamed;

import com.google.vr.internal.lullaby.Dispatcher;
import com.google.vr.internal.lullaby.Event;

public final class HomeBubbles implements BubbleController {
    private EntityRoot welcomeBubble;
    private EntityRoot goHomeBubble;
    private final ListenerSet bubbleEventGroup = new ListenerSet();
    private final Dispatcher dispatcher;
    private final DashboardUiController welcomeBubbleSource;
    private final HomePresenter goHomeBubbleSource;

    public HomeBubbles(EventFactory eventFactory, DashboardUiController controller, HomePresenter presenter) {
        this.dispatcher = eventFactory.getDispatcher();
        this.welcomeBubbleSource = controller;
        this.goHomeBubbleSource = presenter;
    }

    @Override
    public final void hideBubbles() {
        // Hide events go only to bubbles fetched by an earlier show call, so before any show this
        // does nothing.
        if (this.welcomeBubble != null) {
            this.welcomeBubble.sendEvent(new Event("HideWelcomeBubble"));
        }
        if (this.goHomeBubble != null) {
            this.goHomeBubble.sendEvent(new Event("HideGoHomeBubble"));
        }
    }

    private final void showGoHomeBubbleOnce(BubbleShownCallback callback) {
        // The null check makes the fetch and connection happen once, and callbacks passed on later
        // calls are never connected.
        if (this.goHomeBubble == null) {
            this.goHomeBubble = this.goHomeBubbleSource.layout.goHomeBubble;
            this.dispatcher.connect(this.bubbleEventGroup, "ShowGoHomeBubbleComplete", new GoHomeBubbleShownListener(callback));
        }
    }

    @Override
    public final void showGoHomeBubble(BubbleShownCallback callback) {
        showGoHomeBubbleOnce(callback);
        this.dispatcher.send(new Event("ShowGoHomeBubble"));
    }

    @Override
    public final void showWelcomeBubble(BubbleShownCallback callback) {
        if (this.welcomeBubble == null) {
            this.welcomeBubble = this.welcomeBubbleSource.welcomeBubble;
            this.dispatcher.connect(this.bubbleEventGroup, "ShowWelcomeBubbleComplete", new WelcomeBubbleShownListener(callback));
        }
        showGoHomeBubbleOnce(callback);
        this.dispatcher.send(new Event("ShowWelcomeBubble"));
    }
}
