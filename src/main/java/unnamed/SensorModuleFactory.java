/*
 * Supplies battery modules for injection into their users.
 */
package unnamed;

import android.content.Context;

import javax.inject.Provider;

/** A new battery module on every get. */
public final class SensorModuleFactory implements Provider {
  private final Provider contextProvider;

  public SensorModuleFactory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public final SensorModule get() {
    // The context is read from the provider on every call, so each module gets its own new
    // registrar wrapping whatever context the provider gives at that moment.
    return new SensorModule(new ReceiverRegistrar((Context) contextProvider.get()));
  }
}
