package unnamed;

/** Bean class that contains the settings state. */
public class SettingsState {
  public static final String TAG = SettingsState.class.getSimpleName();
  public final SettingsStore store;
  public final GConfig config;

  /**
   * Groups the store and config; both references are fixed once constructed.
   */
  public SettingsState(SettingsStore store, GConfig config) {
    this.store = store;
    this.config = config;
  }
}
