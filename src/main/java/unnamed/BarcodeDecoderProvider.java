/*
 * Supplies a new BarhopperDecoder on every get() call, null-checking it before returning it as a
 * plain Object.
 */
package unnamed;

public final class BarcodeDecoderProvider implements InstanceSupplier {
    private final CameraPreviewArgs config;

    @Override
    public final Object get() {
        return (BarhopperDecoder) AnimationCallback.checkNotNull(new BarhopperDecoder(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public BarcodeDecoderProvider(CameraPreviewArgs config) {
        this.config = config;
    }
}
