/*
 * Builds the navigation bar entity tree and fills it with up to four app cards, fills unused slots
 * with empty cards, then loads the card icons on the executor. show() always starts with clear(),
 * which hides the bar, cancels any running load task, destroys every slot and the divider, and
 * disconnects the listeners in eventGroup. The bar becomes visible again only when navBarLayout
 * delivers lull::AllReadyToRenderEvent to NavBarEventListener. listener is shared with
 * AppLauncherCardCallback, which ignores clicks while it is null.
 */
package unnamed;

import com.google.vr.internal.lullaby.Dispatcher;
import com.google.vr.vrcore.modules.sysui.vrapplauncher.AppIconLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class AppLauncherController implements AppLauncher {
  public AppLauncherListener listener;

  private EntityRoot dividerEntity;

  private final AppCardListener appCardListener = new AppLauncherCardCallback(this);
  private final ListenerSet eventGroup = new ListenerSet();
  /**
   * Four fixed slots; after show() each holds either a card root or an empty card.
   */
  private final EntityRoot[] cardSlots;
  private AppCardLoadTask loadTask;

  private final EventFactory eventFactory;
  private final Dispatcher dispatcher;
  public final AppIconLoader iconLoader;
  private final Executor executor;

  public final EntityRoot navBarEntity;
  public final EntityRoot navBarLayout;
  private final EntityRoot homeButton;
  public final EntityRoot goHomeBubble;
  private final EntityRoot launcherButton;

  public String emptyCardUri;

  public AppLauncherController(EventFactory eventFactory, AppIconLoader iconLoader,
      ExecutorService executor, UserEducationPrefs userEducationPrefs) {
    cardSlots = new EntityRoot[4];
    loadTask = null;

    this.eventFactory = eventFactory;
    dispatcher = eventFactory.createDispatcher();
    this.iconLoader = iconLoader;
    this.executor = executor;

    navBarEntity = eventFactory.createEntity(SettingsHelper.navigationBarEntityUri("nav_bar"));
    navBarLayout = navBarEntity.createChild(SettingsHelper.navigationBarEntityUri("nav_bar_layout"));
    homeButton = navBarLayout.createChild(SettingsHelper.navigationBarEntityUri("home_button"));
    // The go-home bubble is created only while the user has not yet seen it; otherwise the field
    // stays null.
    if (!userEducationPrefs.isGoHomeBubbleShown()) {
      goHomeBubble = homeButton.createChild(SettingsHelper.entityUri("dashboard/usereducation/go_home_bubble"));
    } else {
      goHomeBubble = null;
    }
    launcherButton = navBarLayout.createChild(SettingsHelper.navigationBarEntityUri("launcher_button"));
    emptyCardUri = SettingsHelper.launcherEntityUri("app_card_empty");
  }

  @Override
  public final void clear() {
    navBarEntity.hide();
    if (loadTask != null) {
      // Because the flag is set under the task's lock, the task either finishes its current bitmap
      // update first or stops before the next one.
      synchronized (loadTask.lock) {
        loadTask.cancelled = true;
      }
      loadTask = null;
    }

    for (int index = 0; index < 4; index++) {
      if (cardSlots[index] != null) {
        cardSlots[index].destroy();
        cardSlots[index] = null;
      }
    }

    if (dividerEntity != null) {
      dividerEntity.destroy();
      dividerEntity = null;
    }

    listener = null;
    // Drops every connection made through eventGroup, including the NavBarEventListener connected
    // in show().
    dispatcher.disconnect(eventGroup);
  }

  @Override
  public final void show(List<LaunchableApp> list, int dividerPosition,
      AppLauncherListener listener) {

    clear();
    dispatcher.connect(eventGroup, navBarLayout, "lull::AllReadyToRenderEvent",
        new NavBarEventListener(this));

    this.listener = listener;
    // An out-of-range divider position falls back to 0, and 0 adds no divider, because the divider
    // only goes before a card whose index is above 0.
    if (dividerPosition < 0 || dividerPosition >= 4) {
      dividerPosition = 0;
    }

    ArrayList<AppKey> keys = new ArrayList<>(list.size());
    int size = Math.min(4, list.size());

    for (int index = 0; index < size; index++) {
      // Example: dividerPosition 2 with three apps gives card 0, card 1, divider, card 2, then one
      // empty slot; with only two apps no divider is added.
      if (index == dividerPosition && index > 0) {
        if (dividerEntity == null) {
          dividerEntity = eventFactory.createEntity(
              SettingsHelper.navigationBarEntityUri("divider"));
        }
        navBarLayout.addChild(dividerEntity);
      }

      AppCard appCard = new AppCard(eventFactory, navBarLayout, dispatcher,
          eventGroup, appCardListener, list.get(index),
          SettingsHelper.navigationBarEntityUri("app_card_label"));
      cardSlots[index] = appCard.root;
      keys.add(appCard.toKey());
    }

    loadTask = new AppCardLoadTask(this, keys);
    for (int index = size; index < 4; index++) {
      cardSlots[index] = navBarLayout.createChild(emptyCardUri);
    }

    // Always reset the position of the launcher button
    navBarLayout.removeChild(launcherButton);
    // Adding the button again after the removal puts it after every card and empty slot.
    navBarLayout.addChild(launcherButton);

    if (loadTask != null) {
      executor.execute(loadTask);
    }
  }
}
