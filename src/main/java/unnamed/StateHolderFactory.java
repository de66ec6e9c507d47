/*
 * Provider that returns a new, empty StateHolder on every get call.
 */
package unnamed;

import javax.inject.Provider;

public final class StateHolderFactory implements Provider {

  @Override
  public final Object get() {
    return new StateHolder();
  }
}
