package unnamed;

/** Hears the picks made on the nav bar that AppLauncher.show fills. */
public interface AppLauncherListener {
}
