/*
 * Provider building a new ScreenCaptureClient on each get from a service connection and a GvrApi;
 * both providers are cast to their concrete types, so other types throw ClassCastException.
 */
package unnamed;

import javax.inject.Provider;

import com.google.vr.ndk.base.GvrApi;

public final class ScreenCaptureClientFactory implements Provider {
  private final Provider contextProvider;
  private final Provider gvrApiProvider;

  public ScreenCaptureClientFactory(Provider contextProvider, Provider gvrApiProvider) {
    this.contextProvider = contextProvider;
    this.gvrApiProvider = gvrApiProvider;
  }

  @Override
  public final ScreenCaptureClient get() {
    ScreenCaptureClient2 serviceConnection = ((ScreenCaptureClientProvider) this.contextProvider).get();
    GvrApi gvrApi = ((GvrApiProvider) this.gvrApiProvider).get();
    return new ScreenCaptureClient(serviceConnection, gvrApi);
  }
}
