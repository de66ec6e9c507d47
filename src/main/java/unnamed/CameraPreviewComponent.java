/*
 * Wires a CameraPreviewView's dependencies. The constructor builds a decoder provider and a camera
 * preview provider from the builder's args, and setListener injects both into the given view
 * through the members injector.
 */
package unnamed;

public final class CameraPreviewComponent implements FrameListener {
    private InstanceSupplier cameraPreviewProvider;
    private InstanceSupplier factoryProvider;
    private DependencyInjector factory;

    CameraPreviewComponent(CameraPreviewBuilder builder) {
        CameraPreviewArgs args = builder.args;

        this.factoryProvider = new BarcodeDecoderProvider(args);
        args = builder.args;

        this.cameraPreviewProvider = new CameraPreviewProvider(args);
        this.factory = new CameraPreviewViewMembersInjector(this.factoryProvider, this.cameraPreviewProvider);
    }

    @Override
    public final void setListener(CameraPreviewView view) {
        this.factory.injectMembers(view);
    }
}
