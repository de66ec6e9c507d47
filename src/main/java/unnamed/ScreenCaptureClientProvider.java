/*
 * Builds a new ScreenCaptureClient2 on every get, from the Context the wrapped provider returns;
 * any other value fails the cast.
 */
package unnamed;

import javax.inject.Provider;

import android.content.Context;

public final class ScreenCaptureClientProvider implements Provider {
  private final Provider contextProvider;

  public ScreenCaptureClientProvider(Provider provider) {
    this.contextProvider = provider;
  }

  @Override
  public final ScreenCaptureClient2 get() {
    Context context = (Context) this.contextProvider.get();
    return new ScreenCaptureClient2(context);
  }
}
