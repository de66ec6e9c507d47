/*
 * Builds a new AppModule on every get, using the Context from the injected provider. The module
 * gets the system NotificationManager and a ListenerRegistry that listens for the
 * interruption-filter-changed broadcast.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.content.IntentFilter;

import javax.inject.Provider;

/** A new notifications module on every get, following the interruption filter's broadcast. */
public final class AppModuleFactory implements Provider {
  private final Provider contextProvider;

  public AppModuleFactory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public final AppModule get() {
    // The provider is raw, so this cast expects it to supply a Context.
    Context context = (Context) contextProvider.get();
    return new AppModule(context.getSystemService(NotificationManager.class), new ListenerRegistry(
        context, new IntentFilter(NotificationManager.ACTION_INTERRUPTION_FILTER_CHANGED)));
  }
}
