/*
 * Creates a new ContextHolder3 on each get call from the wrapped provider's value; a value that is
 * not a Context fails the cast.
 */
package unnamed;

import javax.inject.Provider;

import android.content.Context;

public final class ContextHolderProvider implements Provider {
  private final Provider provider;

  public ContextHolderProvider(Provider provider) {
    this.provider = provider;
  }

  @Override
  public final ContextHolder3 get() {
    return new ContextHolder3((Context) provider.get());
  }
}
