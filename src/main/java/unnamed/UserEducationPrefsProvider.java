/*
 * Builds a new UserEducationPrefs on every get call from the wrapped provider's Context; this
 * provider caches nothing.
 */
package unnamed;

import javax.inject.Provider;

import android.content.Context;

public final class UserEducationPrefsProvider implements Provider {
  private final Provider provider;

  public UserEducationPrefsProvider(Provider provider) {
    this.provider = provider;
  }

  @Override
  public final Object get() {
    Context context = (Context) provider.get();
    return new UserEducationPrefs(context);
  }
}
