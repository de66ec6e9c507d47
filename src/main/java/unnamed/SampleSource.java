package unnamed;

/**
 * Where PerformanceOverlayService reads the compositor's analytics samples from.
 */
public interface SampleSource {
}
