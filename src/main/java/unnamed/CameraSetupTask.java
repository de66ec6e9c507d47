/*
 * Configures the camera for a new preview surface on a background thread. It stops any running
 * preview, then picks a preview size and focus mode. It applies the parameters and queues two
 * callback buffers sized for one frame each. Finally it starts the preview on the surface and
 * records the surface on the view. onPostExecute then refits the preview transform on the UI
 * thread. If there is no camera or the view size is still zero, configuration is skipped but the
 * preview is still started.
 */
package unnamed;

import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.AsyncTask;

import java.util.LinkedHashSet;
import java.util.List;

final class CameraSetupTask extends AsyncTask {
    private BarcodeCameraView cameraPreviewView;

    private SurfaceTexture surfaceTexture;

    CameraSetupTask(BarcodeCameraView cameraPreviewView, SurfaceTexture surfaceTexture) {
        this.cameraPreviewView = cameraPreviewView;
        this.surfaceTexture = surfaceTexture;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        // Stop old preview.
        cameraPreviewView.cameraHolder.stopPreview();

        BarcodeCameraView cameraPreview = cameraPreviewView;
        Camera camera = cameraPreview.cameraHolder.getCamera();
        if (camera != null && cameraPreviewView.height != 0 && cameraPreviewView.width != 0) {
            Camera.Parameters parameters = cameraPreviewView.cameraHolder.getCamera().getParameters();
            int surfaceWidth = cameraPreviewView.width, surfaceHeight = cameraPreviewView.height, rotationMode = cameraPreviewView.scanner.rotation;
            Camera.Size size;
            // When scanner.rotation is 0 or 2, the surface sizes are passed swapped and the chosen size
            // is stored swapped. previewWidth and previewHeight then follow the view's
            // orientation.
            if (rotationMode != 0 && rotationMode != 2) {
                // Example of the swapped branch below: with rotation 0 and a 1080x1920 surface,
                // the size is sought for 1920x1080. A returned 1920x1080 size is stored as
                // previewWidth 1080 and previewHeight 1920.
                size = CameraGeometry.findBestPreviewSize(parameters.getSupportedPreviewSizes(), surfaceWidth, surfaceHeight);
                cameraPreviewView.previewWidth = size.width;
                cameraPreviewView.previewHeight = size.height;
            } else {
                size = CameraGeometry.findBestPreviewSize(parameters.getSupportedPreviewSizes(), surfaceHeight, surfaceWidth);
                cameraPreviewView.previewWidth = size.height;
                cameraPreviewView.previewHeight = size.width;
            }

            // Apply changes to camera.

            parameters.setPreviewSize(size.width, size.height);

            // Focus mode.
            List<String> supportedFocusModes = parameters.getSupportedFocusModes();
            // LinkedHashSet keeps the preference order of CameraGeometry.focusModes, so the first
            // supported entry wins. If none is supported, the camera keeps its default.
            LinkedHashSet<String> orderedFocusModes = SetUtil.newLinkedHashSet((Iterable<String>) CameraGeometry.focusModes);
            orderedFocusModes.retainAll(supportedFocusModes);
            String preferredFocusMode = orderedFocusModes.isEmpty() ? null : orderedFocusModes.iterator().next();
            if (preferredFocusMode != null) {
                parameters.setFocusMode(preferredFocusMode);
            }

            Checks.checkNotNull(camera);
            camera.setParameters(parameters);

            // The size is read back from the camera, not taken from the chosen size, so frame
            // decoding uses whatever the camera actually accepted.
            cameraPreviewView.previewSize = camera.getParameters().getPreviewSize();

            Checks.checkNotNull(camera);
            // Clears the callback before buffers sized for the new preview size are queued.
            camera.setPreviewCallbackWithBuffer(null);

            // Float required.
            float bytesPerPixel = ((float) ImageFormat.getBitsPerPixel(parameters.getPreviewFormat())) / 8.0f;
            // Division in float keeps fractional bytes per pixel: a 12-bit format gives 1.5, where
            // integer division would give 1. At 1920x1080 that is 3,110,400 bytes per buffer.
            int totalBytesPerFrame = (int) Math.ceil((double) (((float) (cameraPreviewView.previewSize.width * cameraPreviewView.previewSize.height)) * bytesPerPixel));
            // Two buffers let the camera fill one while onPreviewFrame still holds the other.
            for (int i = 0; i < 2 && camera != null; i++) {
                byte[] previewBuffer = new byte[totalBytesPerFrame];
                camera.addCallbackBuffer(previewBuffer);
            }
        }

        cameraPreviewView.cameraHolder.startPreview(surfaceTexture);
        // Stored only after the preview has started; CameraOpenTask and ResumeScanRunnable later
        // read this field to restart the preview.
        cameraPreviewView.surfaceTexture = surfaceTexture;
        return null;
    }

    @Override
    protected final void onPostExecute(Object result) {
        cameraPreviewView.updateTransform();
    }
}
