/*
 * Builds a new CachedFeatureChecker on each get call from the wrapped provider's Context, so each
 * instance keeps its own cache.
 */
package unnamed;

import javax.inject.Provider;

import android.content.Context;

public final class CachedFeatureCheckerProvider implements Provider {
  private final Provider provider;

  public CachedFeatureCheckerProvider(Provider provider) {
    this.provider = provider;
  }

  @Override
  public final Object get() {
    return new CachedFeatureChecker((Context) provider.get());
  }
}
