package unnamed;

/** The part of AppCardListener that its callers use. */
public interface AppCardCallback {
  void onAppClicked(LaunchableApp app);

  void onAppCardAdded(AppCard card);
}
