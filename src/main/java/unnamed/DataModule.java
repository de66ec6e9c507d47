package unnamed;

/**
 * The bar's cast entry: shows the device of the cast session that the client follows, and opens
 * the dashboard's cast panel when clicked.
 */
public final class DataModule {
  public CastTile view;
  public boolean started;
  public final CastSessionClient observable;
  public final DashboardSessionManager manager;
  public final CastSessionListener observer = new CastSessionListener() {
    @Override
    public void onDisconnected() {
      view.setDisconnected();
    }

    @Override
    public void onConnecting(String deviceName) {
      view.setDisconnected();
    }

    @Override
    public void onConnected(String deviceName) {
      view.setConnected(deviceName);
    }
  };

  public DataModule(CastSessionClient observable, DashboardSessionManager manager) {
    this.observable = observable;
    this.manager = manager;
  }
}
