package unnamed;

/**
 * Names of the app env's Lullaby entity files.
 */
final class EntityNames {
  private EntityNames() {}

  static String of(String name) {
    return "sysui:entities/app_env/".concat(name);
  }
}
