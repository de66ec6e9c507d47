/*
 * A TextureView that holds at most one Camera at a time. openCamera releases any held camera
 * before opening the default one. startPreview sets the display orientation, the frame callback
 * and the output texture; stopPreview detaches the callback. Failures are logged, not thrown,
 * which leaves the field null or the preview not running.
 */
package unnamed;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.util.Log;
import android.view.TextureView;
import android.view.WindowManager;

public class CameraPreview extends TextureView implements CameraHolder {
    private static final String TAG = CameraPreview.class.getSimpleName();

    private Context context;
    private Camera camera;
    private Camera.PreviewCallback previewCallback;

    public CameraPreview(Context context, Camera.PreviewCallback previewCallback) {
        super(context);
        this.camera = null;
        this.previewCallback = previewCallback;
        this.context = context;
    }

    @Override
    public final Camera getCamera() {
        return this.camera;
    }

    @Override
    public final Camera openCamera() {
        // Releasing first means repeated calls never hold two cameras. If Camera.open then fails,
        // the field stays null and null is returned.
        this.releaseCamera();

        try {
            this.camera = Camera.open();
        } catch (Exception e) {
            String error = String.valueOf(e);
            Log.e(CameraPreview.TAG, (new StringBuilder(27 + String.valueOf(error).length())).append("Could not open the camera: ").append(error).toString());
        }

        return this.camera;
    }

    @Override
    public final void releaseCamera() {
        if (this.camera != null) {
            // lock is called before release so the camera is re-locked to this process if it had
            // been unlocked.
            this.camera.lock();
            this.camera.release();
            this.camera = null;
        }
    }

    @Override
    public final void startPreview(SurfaceTexture surfaceTexture) {
        if (this.camera != null) {
            try {
                if (this.camera != null) {
                    int cameraId = CameraUtils.findBackCamera();
                    Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
                    Camera.getCameraInfo(cameraId, cameraInfo);
                    int degrees = CameraUtils.getDisplayDegrees(((WindowManager) this.context.getSystemService("window")).getDefaultDisplay().getRotation());
                    // Corrects the sensor mounting angle for the display rotation; adding 360
                    // keeps the value non-negative before the modulo. For example, sensor 90 with
                    // the display at 270 gives (90-270+360)%360 = 180.
                    int orientation = (cameraInfo.orientation - degrees + 360) % 360;
                    this.camera.setDisplayOrientation(orientation);
                }

                // With the buffered variant, frames reach the callback only for buffers queued
                // through addCallbackBuffer.
                this.camera.setPreviewCallbackWithBuffer(this.previewCallback);
                this.camera.setPreviewTexture(surfaceTexture);
                this.camera.startPreview();
            } catch (Exception e) {
                String error = String.valueOf(e);
                Log.e(TAG, (new StringBuilder(31 + String.valueOf(error).length())).append("Error starting camera preview: ").append(error).toString());
            }
        }
    }

    @Override
    public final void stopPreview() {
        if (this.camera != null) {
            try {
                this.camera.stopPreview();
                // Clearing the callback after stopping means no further frames are delivered to
                // it.
                this.camera.setPreviewCallbackWithBuffer((Camera.PreviewCallback) null);
            } catch (Exception e) {
                String error = String.valueOf(e);
                Log.e(TAG, (new StringBuilder(31 + String.valueOf(error).length())).append("Error stopping camera preview: ").append(error).toString());
            }
        }
    }
}
