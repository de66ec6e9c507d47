/*
 * A TextureView that holds at most one Camera at a time and drives its preview. openCamera
 * releases any held camera before opening a new one. startPreview orients the preview and attaches
 * it to a SurfaceTexture with the supplied buffer callback, and stopPreview and releaseCamera undo
 * these steps. A failed open leaves camera null; preview failures are only logged.
 */
package unnamed;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.util.Log;
import android.view.TextureView;
import android.view.WindowManager;

public final class CameraHolderProvider extends TextureView implements CameraHolder {
	private static final String TAG = CameraHolderProvider.class.getSimpleName();
	private final Context context;
	private Camera camera = null;
	private final Camera.PreviewCallback previewCallback;

	public CameraHolderProvider(Context context, Camera.PreviewCallback previewCallback) {
		super(context);
		this.previewCallback = previewCallback;
		this.context = context;
	}

	@Override
	public final Camera openCamera() {
		// Releasing first keeps a previously opened camera from being leaked; if Camera.open
		// throws, camera stays null and null is returned.
		releaseCamera();
		try {
			camera = Camera.open();
		} catch (Exception e) {
			Log.e(TAG, (new StringBuilder(String.valueOf(e).length() + 27)).append("Could not open the camera: ").append(e).toString());
		}
		return camera;
	}

	@Override
	public final void releaseCamera() {
		if (camera != null) {
			// lock() reclaims the camera for this process before it is released.
			camera.lock();
			camera.release();
			camera = null;
		}
	}

	@Override
	public final void startPreview(SurfaceTexture surface) {
		if (camera != null) {
			try {
				int backCameraId = CameraGeometry.findBackCameraId();
				Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
				Camera.getCameraInfo(backCameraId, cameraInfo);
				WindowManager wm = (WindowManager) context.getSystemService("window");
				int degrees = CameraGeometry.toDegrees(wm.getDefaultDisplay().getRotation());
				int deviceOrientation = cameraInfo.orientation;
				// Subtracts the screen rotation from the sensor orientation, modulo 360: a 90°
				// sensor with the display at 270° gives (90 - 270 + 360) % 360 = 180.
				camera.setDisplayOrientation((deviceOrientation - degrees + 360) % 360);
				// With-buffer callbacks receive frames only in buffers that have been added to the
				// camera.
				camera.setPreviewCallbackWithBuffer(previewCallback);
				camera.setPreviewTexture(surface);
				camera.startPreview();
			} catch (Exception exception) {
				Log.e(TAG, (new StringBuilder(String.valueOf(exception).length() + 31)).append("Error starting camera preview: ").append(exception).toString());
			}
		}
	}

	@Override
	public final void stopPreview() {
		if (camera != null) {
			try {
				camera.stopPreview();
				// Clearing the callback after stopping means no further frames reach it.
				camera.setPreviewCallbackWithBuffer(null);
			} catch (Exception exception) {
				Log.e(TAG, (new StringBuilder(String.valueOf(exception).length() + 31)).append("Error stopping camera preview: ").append(exception).toString());
			}
		}
	}

	@Override
	public final Camera getCamera() {
		return camera;
	}
}
