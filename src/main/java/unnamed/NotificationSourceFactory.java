/*
 * Builds a NotificationSource from two providers, casting their results to FeatureFlags3 and
 * HeadsUpHelper. Each get call asks both providers again and uses whatever instances they return.
 */
package unnamed;

import javax.inject.Provider;

/**
 * Creates NotificationSource instances.
 */
public final class NotificationSourceFactory implements Provider {
  private final Provider configFactory;
  private final Provider listenerFactory;

  public NotificationSourceFactory(Provider configFactory, Provider listenerFactory) {
    this.configFactory = configFactory;
    this.listenerFactory = listenerFactory;
  }

  @Override
  public final Object get() {
    FeatureFlags3 config = (FeatureFlags3) this.configFactory.get();
    HeadsUpHelper stateMachine = (HeadsUpHelper) this.listenerFactory.get();
    return new NotificationSource(config, stateMachine);
  }
}
