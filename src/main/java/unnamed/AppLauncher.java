package unnamed;

import java.util.List;

/** The part of AppLauncherController that its callers use. */
public interface AppLauncher {
  void clear();

  void show(List<LaunchableApp> list, int dividerPosition, AppLauncherListener listener);
}
