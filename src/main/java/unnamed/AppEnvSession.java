package unnamed;

/**
 * One request to show the app env, made by its owner (the dashboard). A session that replaces an
 * earlier one keeps that one's callback. The flags make each callback fire at most once.
 */
public final class AppEnvSession {
  public final Sequenced owner;
  public DashboardCallback callback;
  public boolean showRequested;
  public boolean readyNotified;
  public boolean shownNotified;

  public AppEnvSession(Sequenced owner, AppEnvSession previous) {
    this.owner = owner;
    this.callback = previous != null ? previous.callback : null;
  }
}
