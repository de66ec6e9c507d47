/*
 * Shows the nav bar again when AppLauncherController.show() has connected this to
 * lull::AllReadyToRenderEvent and the event arrives; this undoes the hide in clear().
 */
package unnamed;

import com.google.vr.internal.lullaby.Event;

final class NavBarEventListener implements EventListener {
  private final AppLauncherController controller;

  public NavBarEventListener(AppLauncherController controller) {
    this.controller = controller;
  }

  @Override
  public final void onEvent(Event event) {
    controller.navBarEntity.show();
  }
}
