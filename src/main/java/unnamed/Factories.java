/*
 * Holds one shared StateHolderFactory, created when the class is initialized.
 */
package unnamed;

public final class Factories {

  public static final StateHolderFactory stateHolderFactory = new StateHolderFactory();
}
