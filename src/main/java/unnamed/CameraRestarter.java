/*
 * Shuts the camera down in order: the preview is stopped before the camera is released.
 */
package unnamed;

public final class CameraRestarter implements Runnable {
    private CameraPreviewView cameraPreviewView;

    public CameraRestarter(CameraPreviewView cameraPreviewView) {
        this.cameraPreviewView = cameraPreviewView;
    }

    @Override
    public final void run() {
        cameraPreviewView.cameraManager.stopPreview();
        cameraPreviewView.cameraManager.releaseCamera();
    }
}
