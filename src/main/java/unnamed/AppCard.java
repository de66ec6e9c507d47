/*
 * Builds one launcher card for an app from entity templates under a parent. It names the card
 * after the app's component, picks the 2D or regular icon layers, sets the label, and points the
 * icon shadow at the foreground layer. It also routes click, long-press and drag-start events to
 * an AppCardListener. The constructor does all the wiring, so the card is live once it is built.
 * toKey later packs the chosen layers and some app fields into an AppKey.
 */
package unnamed;

import android.util.Pair;

import com.google.vr.internal.lullaby.Dispatcher;
import com.google.vr.internal.lullaby.Event;

public final class AppCard {

  public final EntityRoot root;
  public final EntityRoot background;
  public final EntityRoot foreground;
  public final LaunchableApp app;

  public AppCard(
      EventFactory eventFactory,
      EntityRoot parent,
      Dispatcher dispatcher,
      ListenerSet listeners,
      AppCardListener listener,
      LaunchableApp app,
      String labelEntityName) {
    EntityRoot background;
    EntityRoot foreground;
    this.app = app;
    root = parent.getChild(SettingsHelper.launcherEntityUri("app_card"));
    String flattenToString = String.valueOf(app.getComponentName().flattenToString());
    // An empty flattened name gives just "app_card_"; a name such as "pkg/.Main" gives
    // "app_card_pkg/.Main".
    root.setName(flattenToString.length() != 0 ? "app_card_".concat(flattenToString) : new String("app_card_"));

    EntityRoot root = this.root;
    // For 2D apps the background is a child nested inside the backdrop entity, not a direct child
    // of the root.
    if (app.getIs2dApp()) {
      background = root.getChild(SettingsHelper.launcherEntityUri("app_card_icon_backdrop_2d")).getChild(SettingsHelper.launcherEntityUri("app_card_icon_background_2d"));
      foreground = root.getChild(SettingsHelper.launcherEntityUri("app_card_icon_foreground_2d"));
    } else {
      background = root.getChild(SettingsHelper.launcherEntityUri("app_card_icon_background"));
      foreground = root.getChild(SettingsHelper.launcherEntityUri("app_card_icon_foreground"));
    }

    Pair pair = new Pair(background, foreground);
    this.background = (EntityRoot) pair.first;
    this.foreground = (EntityRoot) pair.second;

    this.root.getChild(labelEntityName).setText(app.getLabel());
    // This must follow the assignment of this.background and this.foreground: the shadow child is
    // looked up under the background and given the foreground as its caster.
    EntityRoot shadow = this.background.getChild(SettingsHelper.launcherEntityUri("app_card_icon_shadow"));
    Event event = eventFactory.createEvent("lull::SetShadowCasterEvent");
    event.setValue("shadow_caster", this.foreground);
    shadow.sendEvent(event);

    dispatcher.connect(listeners, this.root, "ClickEvent", new AppClickListener(listener, app));
    dispatcher.connect(listeners, this.root, "LongPressEvent", new AppLongPressListener(this, listener));
    dispatcher.connect(listeners, this.root, "DragStartEvent", new AppDragStartListener(this, listener));
  }

  /**
   * userId gets the foreground icon resource id, pageIndex the background one, and pinned the 2D
   * flag.
   */
  public final AppKey toKey() {
    AppKey key = new AppKey();
    key.packageName = app.getPackageName();
    key.iconView = foreground;
    key.userId = app.getForegroundIconResId();
    key.shadowView = background;
    key.pageIndex = app.getBackgroundIconResId();
    key.pinned = app.getIs2dApp();
    return key;
  }
}
