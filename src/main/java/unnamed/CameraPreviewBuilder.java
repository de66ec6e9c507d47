/*
 * Carries the CameraPreviewArgs that CameraPreviewComponent reads when building its providers.
 */
package unnamed;

public final class CameraPreviewBuilder {
    CameraPreviewArgs args;

    CameraPreviewBuilder() {
    }
}
