package unnamed;

import javax.inject.Provider;

/**
 * The delegate must be a RegistryProvider. Each call to get builds a new view.
 */
public final class SysUiEngineProvider implements Provider {
  private final Provider delegate;

  public SysUiEngineProvider(Provider provider) {
    this.delegate = provider;
  }

  @Override
  public final Object get() {
    EventFactory eventFactory = ((RegistryProvider) delegate).get();
    return new LullabyBoundaryView(eventFactory);
  }
}
