/*
 * Event listener that AppCard attaches to click events. It passes the card's app to onAppEvent and
 * does nothing when the listener is null.
 */
package unnamed;

import com.google.vr.internal.lullaby.Event;

final class AppClickListener implements EventListener {

  private final AppCardListener listener;
  private final LaunchableApp app;

  public AppClickListener(AppCardListener listener, LaunchableApp app) {
    this.listener = listener;
    this.app = app;
  }

  @Override
  public final void onEvent(Event event) {
    AppCardListener listener = this.listener;
    LaunchableApp app = this.app;
    if (listener != null) {
      listener.onAppEvent(app);
    }
  }
}
