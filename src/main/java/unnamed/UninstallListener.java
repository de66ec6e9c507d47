/*
 * Event listener that asks to uninstall the dragged app. It acts only when both the controller's
 * uninstallAllowed, read when the event arrives, and the allowed value fixed at construction are
 * true.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.google.vr.internal.lullaby.Event;

final class UninstallListener implements EventListener {
  private final AppCardDragController controller;
  private final boolean allowed;
  private final AppDragCallback callback;

  public UninstallListener(AppCardDragController controller, boolean allowed, AppDragCallback callback) {
    this.controller = controller;
    this.allowed = allowed;
    this.callback = callback;
  }

  @Override
  public final void onEvent(Event event) {
    AppCardDragController controller = this.controller;
    boolean allowed = this.allowed;
    AppDragCallback callback = this.callback;
    if (controller.uninstallAllowed && allowed) {
      DashboardState dashboardState = ((AppDragHandler) callback).session.dashboardState;
      LaunchableApp app = ((AppDragHandler) callback).session.card.app;
      // The intent carries a package URI, so package "pkg" gives "package:pkg", and it is launched
      // through the session's dashboard state.
      dashboardState.state.launchWithDefaultExtras(new Intent(
          "android.intent.action.UNINSTALL_PACKAGE",
          Uri.fromParts("package", app.getPackageName(), null)));
    }
  }
}
