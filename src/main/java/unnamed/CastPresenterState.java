package unnamed;

import java.util.List;

/**
 * Controller of the cast panel: shows the state of the cast session that the session client
 * follows, lists the devices found, and hands clicks to the session.
 */
public final class CastPresenterState {
  public final CastUi2 ui;
  public final CastSessionClient sessionClient;
  public boolean audioEnabled;

  private final CastSessionListener sessionListener =
      new CastSessionListener() {
        @Override
        public void onDisconnected() {
          retry();
        }

        @Override
        public void onConnecting(String deviceName) {
          ui.showDisconnected(deviceName);
        }

        @Override
        public void onConnected(String deviceName) {
          ui.showDisconnected(deviceName);
        }
      };

  private final CastDeviceListListener displaysListener =
      new CastDeviceListListener() {
        @Override
        public void onDisplaysReceived(List displays) {
          if (displays.isEmpty()) {
            ui.showNotFound();
          } else {
            ui.showConnected(displays);
          }
        }
      };

  public CastPresenterState(CastUi2 ui, CastSessionClient sessionClient) {
    this.ui = ui;
    this.sessionClient = sessionClient;
  }

  /** Opens the panel; the session's state decides what it shows. */
  public final void show() {
    ui.setListener(new CastViewHolder(this));
    ui.show();
    sessionClient.bindRequested = true;
    sessionClient.addListener(sessionListener);
  }

  /** Looks for devices again. */
  public final void retry() {
    ui.showDiscovery();
    sessionClient.displayListeners.add(displaysListener);
    sessionClient.requestDisplays();
  }

  public final void hide() {
    sessionClient.removeListener(sessionListener);
    sessionClient.removeDisplayListener(displaysListener);
    ui.setListener(null);
    ui.hideAnimated(null);
  }
}
