package unnamed;

/**
 * Creates a new HeadsUpHelper instance.
 */
public final class HeadsUpHelperFactory implements InstanceProvider {
  @Override
  public final Object create() {
    // Each call returns a new, separate helper.
    return new HeadsUpHelper();
  }
}
