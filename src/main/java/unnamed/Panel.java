package unnamed;

import java.util.ArrayList;

/** The part of LauncherPanel that its callers use. */
public interface Panel {
  void showPages(ArrayList pages, int tabIndex);

  void setListener(LauncherPanelListener panelListener);

  void startHide(Runnable runnable);

  void cancelHide();

  void updateBackIcon(int i);
}
