/*
 * Opens the camera on a background thread, then, back on the UI thread, reruns preview setup if
 * the surface already exists, and shows a short toast when no camera could be opened.
 */
package unnamed;

import android.hardware.Camera;
import android.os.AsyncTask;
import android.widget.Toast;

public final class CameraOpenTask extends AsyncTask {
    private BarcodeCameraView cameraPreviewView;

    public CameraOpenTask(BarcodeCameraView cameraPreviewView) {
        this.cameraPreviewView = cameraPreviewView;
    }

    // Opens the camera in the background.
    @Override
    protected final Object doInBackground(Object[] params) {
        cameraPreviewView.uiPending = false;
        return cameraPreviewView.cameraHolder.openCamera();
    }

    @Override
    protected final void onPostExecute(Object result) {
        Camera camera = (Camera) result;
        if (cameraPreviewView.surfaceTexture != null) {
            // The surface may have become available before the camera opened, so setup is replayed
            // with the stored size to bind the new camera to it.
            cameraPreviewView.onSurfaceTextureAvailable(cameraPreviewView.surfaceTexture,
                    cameraPreviewView.width, cameraPreviewView.height);
        }
        if (camera == null) {
            // A duration of 0 is Toast.LENGTH_SHORT.
            Toast.makeText(cameraPreviewView.scanner, cameraPreviewView.scanner.getString(AnimatorRes.cameraUnavailableText), 0).show();
        }
    }
}
