package unnamed;

import javax.inject.Provider;

/**
 * Creates a new HeadsUpHelper instance.
 */
public final class HeadsUpHelperFactory implements Provider {
  @Override
  public final Object get() {
    // Each call returns a new, separate helper.
    return new HeadsUpHelper();
  }
}
