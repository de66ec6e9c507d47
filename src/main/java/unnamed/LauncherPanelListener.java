package unnamed;

/** Told by the launcher panel what the user picks in it; see DashboardPanelListener. */
public interface LauncherPanelListener {
}
