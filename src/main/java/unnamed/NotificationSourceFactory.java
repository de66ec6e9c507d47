package unnamed;

/**
 * Creates NotificationSource instances.
 */
public final class NotificationSourceFactory implements InstanceProvider {
  private final InstanceProvider configFactory;
  private final InstanceProvider listenerFactory;

  public NotificationSourceFactory(InstanceProvider configFactory, InstanceProvider listenerFactory) {
    this.configFactory = configFactory;
    this.listenerFactory = listenerFactory;
  }

  @Override
  public final Object create() {
    // Each create builds a new config and a new helper. The helper provider must yield a
    // HeadsUpHelper, or the cast throws.
    FeatureFlags3 config = (FeatureFlags3) this.configFactory.create();
    HeadsUpHelper stateMachine = (HeadsUpHelper) this.listenerFactory.create();
    return new NotificationSource(config, stateMachine);
  }
}
