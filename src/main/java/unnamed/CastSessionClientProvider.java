/*
 * Builds a new CastSessionClient on every get, from the ContextHolder3 supplied by the wrapped
 * provider, which must be a ContextHolderProvider.
 */
package unnamed;

import javax.inject.Provider;

public final class CastSessionClientProvider implements Provider {
  private final Provider provider;

  @Override
  public final Object get() {
    ContextHolder3 cH = ((ContextHolderProvider) provider).get();
    return new CastSessionClient(cH);
  }

  public CastSessionClientProvider(Provider provider2) {
    this.provider = provider2;
  }
}
