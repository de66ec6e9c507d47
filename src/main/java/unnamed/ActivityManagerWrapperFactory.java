/*
 * Provider that builds a new ActivityManagerWrapper on each get, around the ActivityManager
 * supplied by the injected provider.
 */
package unnamed;

import javax.inject.Provider;

import android.app.ActivityManager;

public final class ActivityManagerWrapperFactory implements Provider {

  private final Provider provider;

  public ActivityManagerWrapperFactory(Provider provider) {
    this.provider = provider;
  }

  @Override
  public final Object get() {
    ActivityManager activityManager = (ActivityManager) this.provider.get();
    return new ActivityManagerWrapper(activityManager);
  }

}
