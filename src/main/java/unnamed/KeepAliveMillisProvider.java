package unnamed;

import javax.inject.Provider;

/** How long the app icon loader keeps an app's resources after its last use. */
public final class KeepAliveMillisProvider implements Provider {
  /** The same ten seconds that KeepAliveService waits before it stops. */
  private static final long KEEP_ALIVE_MILLIS = 10000;

  @Override
  public final Long get() {
    return KEEP_ALIVE_MILLIS;
  }
}
