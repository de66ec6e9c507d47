package unnamed;

import java.util.Collections;
import java.util.Set;

/** Shared constant collections. */
public final class CollectionConstants {
  /**
   * The tracking configuration names ConfigStateTracker starts with. It is empty, which
   * updateAllowedConfigs takes as every platform configuration.
   */
  public static final Set<String> ALLOWED_CONFIG_NAMES = Collections.emptySet();

  /** The empty set of strings. */
  public static final Set<String> EMPTY = Collections.emptySet();

  private CollectionConstants() {}
}
