/*
 * On each get(), creates a new CameraPreview from the shared args' context and frame callback,
 * null-checks it and returns it as a CameraHolder.
 */
package unnamed;

public final class CameraPreviewProvider implements InstanceSupplier {
    private final CameraPreviewArgs args;

    @Override
    public final Object get() {
        CameraPreviewArgs args = this.args;

        return (CameraHolder) AnimationCallback.checkNotNull((Object) new CameraPreview(args.context,
                        args.previewCallback), "Cannot return null from a non-@Nullable @Provides method");
    }

    public CameraPreviewProvider(CameraPreviewArgs args) {
        this.args = args;
    }
}
