/*
 * Provider that builds a ReceiverRegistrar on each get from the injected Context; newRegistrar
 * lets callers build one without a provider.
 */
package unnamed;

import javax.inject.Provider;

import android.content.Context;

public final class ReceiverRegistrarFactory implements Provider {
  private final Provider contextProvider;

  public ReceiverRegistrarFactory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public final Object get() {
    return newRegistrar((Context) this.contextProvider.get());
  }

  public static ReceiverRegistrar newRegistrar(Context context) {
    return new ReceiverRegistrar(context);
  }
}
