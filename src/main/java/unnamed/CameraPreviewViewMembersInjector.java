/*
 * Fills a CameraPreviewView's cameraConfig and cameraManager fields from two providers, asking
 * each provider for a value on every injectMembers call.
 */
package unnamed;

public final class CameraPreviewViewMembersInjector implements FieldInjector {
    private final InstanceProvider cameraConfigProvider;
    private final InstanceProvider cameraManagerProvider;

    @Override
    public final void injectMembers(Object component) {
        CameraPreviewView cameraPreview = (CameraPreviewView) component;
        // Injection into a null target fails fast with a NullPointerException instead of failing
        // on the first field write.
        if (cameraPreview == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        cameraPreview.cameraConfig = (BarhopperDecoder) cameraConfigProvider.get();
        cameraPreview.cameraManager = (CameraHolder) cameraManagerProvider.get();
    }

    public CameraPreviewViewMembersInjector(InstanceProvider cameraConfigProvider, InstanceProvider cameraManagerProvider)
    {
        this.cameraConfigProvider = cameraConfigProvider;
        this.cameraManagerProvider = cameraManagerProvider;
    }
}
