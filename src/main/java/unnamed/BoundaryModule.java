/*
 * Shares one ActivityHolderFactory instance as a static constant for injection wiring.
 */
package unnamed;

public final class BoundaryModule {
   public static final ActivityHolderFactory FACTORY = new ActivityHolderFactory();

}
