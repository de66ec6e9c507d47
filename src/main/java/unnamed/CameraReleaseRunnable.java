/*
 * Stops the camera preview when the preview surface is destroyed, leaving the camera open.
 */
package unnamed;

import android.graphics.SurfaceTexture;

final class CameraReleaseRunnable implements Runnable {
    private CameraPreviewView cameraPreviewView;
    private SurfaceTexture surfaceTexture;

    CameraReleaseRunnable(CameraPreviewView cameraPreviewView, SurfaceTexture surfaceTexture)
    {
        this.cameraPreviewView = cameraPreviewView;
        this.surfaceTexture = surfaceTexture;
    }

    @Override
    public final void run() {
        // Stop the camera preview.
        cameraPreviewView.cameraManager.stopPreview();
    }
}
