package unnamed;

/**
 * A named dashboard metric event, such as the first render.
 */
public final class MetricEventSpec {
  public final String id;

  private MetricEventSpec(String id) {
    this.id = id;
  }

  public static MetricEventSpec of(String id) {
    return new MetricEventSpec(id);
  }
}
