/*
 * Supplies a new ActivityStarter on every get call, built around the Context that the wrapped
 * provider returns; create builds one from a given Context.
 */
package unnamed;

import javax.inject.Provider;

import android.content.Context;

public final class ActivityStarterProvider implements Provider {
  private final Provider provider;

  public ActivityStarterProvider(Provider provider) {
    this.provider = provider;
  }

  @Override
  public final ActivityStarter get() {
    return create((Context) provider.get());
  }

  public static ActivityStarter create(Context context) {
    return new ActivityStarter(context);
  }
}
