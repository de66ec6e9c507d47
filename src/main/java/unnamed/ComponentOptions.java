package unnamed;

/** A simple struct class for passing around configuration options specified by individual
 * components.
 */
final class ComponentOptions {
    /**
     * Defaults to false, so components never set here do not inhibit system buttons.
     */
    boolean inhibitSystemButtons;
}
