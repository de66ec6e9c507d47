/*
 * Holds one ControllerFactory2, created once when the class is initialized.
 */
package unnamed;

public final class FactoryHolder {
    public static final ControllerFactory2 FACTORY;
    static {
        FACTORY = new ControllerFactory2();
    }
}
