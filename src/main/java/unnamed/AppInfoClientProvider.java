/*
 * Supplies a new AppInfoProviderClient on each get, built on the ContentResolver that the delegate
 * provider returns.
 */
package unnamed;

import javax.inject.Provider;

import android.content.ContentResolver;

public final class AppInfoClientProvider implements Provider {
  private final Provider delegate;

  public AppInfoClientProvider(Provider provider) {
    delegate = provider;
  }

  @Override
  public final AppInfoProviderClient get() {
    ContentResolver resolver = (ContentResolver) delegate.get();
    return new AppInfoProviderClient(resolver);
  }
}
