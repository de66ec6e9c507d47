/*
 * Supplies the PackageManager of whatever Context the wrapped provider yields, and asks that
 * provider again on each get.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import javax.inject.Provider;

public final class PackageManagerProvider implements Provider {
  private final Provider contextProvider;

  public PackageManagerProvider(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public final PackageManager get() {
    // A result that is not a Context throws ClassCastException here.
    return ((Context) contextProvider.get()).getPackageManager();
  }
}
