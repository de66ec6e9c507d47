package unnamed;

/** The part of DashboardController that its callers use. */
public interface DashboardUi {
  void start();

  void hideAnimated(Runnable callback);

  void hideNow();

  void hideStatusBar();

  void setListener(DashboardCallback listener);

  void showNow();

  void showStatusBar();

  void show();
}
