/*
 * Camera lifecycle contract: open, preview on a SurfaceTexture, stop, release, and access to the
 * current Camera.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;

public interface CameraHolder {
    Camera getCamera();

    void startPreview(SurfaceTexture surfaceTexture);

    Camera openCamera();

    void releaseCamera();

    void stopPreview();
}
