package unnamed;

/**
 * Reads analytics samples from the compositor's native renderer.
 */
public final class NativeSampleSource implements SampleSource {
    public final CompositorRenderer sampler;

    public NativeSampleSource(CompositorRenderer sampler) {
        this.sampler = sampler;
    }
}
