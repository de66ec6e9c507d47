/*
 * Shared stateless DisplayIdProvider that always returns 0, the default display; the private
 * constructor keeps INSTANCE as the only instance.
 */
package unnamed;

public final class ZeroDisplayIdProvider implements DisplayIdProvider {
  public static final DisplayIdProvider INSTANCE = new ZeroDisplayIdProvider();

  private ZeroDisplayIdProvider() {}

  @Override
  public final int getDisplayId() {
    return 0;
  }
}
