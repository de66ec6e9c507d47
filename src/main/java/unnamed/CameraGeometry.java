/*
 * Static helpers for the camera preview: finding the back camera, mapping display rotations to
 * screen orientations or degrees, choosing a preview size near a target, and building a matrix
 * that scales a bitmap to fill a view of another aspect ratio. viewUri opens a URI in a viewing
 * activity and shows a toast when no activity can handle it.
 */
package unnamed;

import com.google.vr.vrcore.R;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.net.Uri;
import android.view.Surface;
import android.widget.Toast;

import java.util.LinkedHashSet;
import java.util.List;

public final class CameraGeometry {

	/**
	 * Returns the id of the first back-facing camera, or -1 when there is none, including when the
	 * device reports zero cameras.
	 */
	public static int findBackCameraId() {
		int numCameras = Camera.getNumberOfCameras();
		for(int camId = 0; camId < numCameras; camId++) {
			Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
			Camera.getCameraInfo(camId, cameraInfo);
			if(cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
				return camId;
			}
		}
		return -1;
	}

	/**
	 * Continuous and extended-depth-of-field focus modes, kept in the order listed.
	 */
	public final static LinkedHashSet focusModes = SetUtil.newLinkedHashSet(
		ListUtil.listOf(
			Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE,
			Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO,
			Camera.Parameters.FOCUS_MODE_EDOF
		));

	/**
	 * Maps a Surface rotation constant to the matching fixed activity orientation; any other value
	 * throws IllegalArgumentException.
	 */
	public static int toOrientationCode(int orientation) {
		switch (orientation) {
			case Surface.ROTATION_0: return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
			case Surface.ROTATION_90: return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
			case Surface.ROTATION_180: return ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
			case Surface.ROTATION_270: return ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
			default: throw new IllegalArgumentException();
		}
	}

	/**
	 * Among sizes whose aspect ratio is within 20% of the target, picks the one whose height is at
	 * least targetHeight and closest to it. If none qualifies it retries once with 40%, and if
	 * that also fails it returns the first size. For a 1080x1920 target (ratio 0.5625), a
	 * 1920x1080 size gives 1.778/0.5625 - 1 ≈ 2.16 and is rejected.
	 */
	public static Camera.Size findBestPreviewSize(List sizes, int targetWidth, int targetHeight) {
		Checks.checkArgument(targetWidth > 0);
		Checks.checkArgument(targetHeight > 0);
		Checks.checkArgument(sizes.size() > 0);
		double aspectRatio = (double) targetWidth / targetHeight;
		Camera.Size bestSize = (Camera.Size) sizes.get(0);
		boolean foundOptimalSize = false;
		// The outer loop stops after the first pass that finds a match, so the 0.4 tolerance is
		// tried only when the 0.2 pass finds nothing.
		for (int i = 0; i < 2 && !foundOptimalSize; ++i) {
			double tolerance = 0.2 * (i + 1);
			double minDiff = Double.MAX_VALUE;
			for (Camera.Size currentSize : (List<Camera.Size>) sizes) {
				if (!(Math.abs((double) currentSize.width / currentSize.height / aspectRatio - 1.0) > tolerance)) {
					if (currentSize.height >= targetHeight && Math.abs(currentSize.height - targetHeight) < minDiff) {
						bestSize = currentSize;
						minDiff = Math.abs(currentSize.height - targetHeight);
						foundOptimalSize = true;
					}
				}
			}
		}
		return bestSize;
	}

	/**
	 * Stretches the axis on which the view is relatively wider: a 2:1 view over a 1:1 bitmap gives
	 * scaleX 2 and scaleY 1. Only the heights are checked for being positive, because they are the
	 * divisors.
	 */
	public static Matrix scaleMatrix(int viewWidth, int viewHeight, int bitmapWidth, int bitmapHeight) {
		Checks.checkArgument(viewHeight > 0);
		Checks.checkArgument(bitmapHeight > 0);
		float viewAspectRatio = (float) viewWidth / viewHeight;
		float bitmapAspectRatio = (float) bitmapWidth / bitmapHeight;
		float scaleX = 1.0F;
		float scaleY = 1.0F;
		if (viewAspectRatio > bitmapAspectRatio) {
			scaleX = viewAspectRatio / bitmapAspectRatio;
		} else {
			scaleY = bitmapAspectRatio / viewAspectRatio;
		}
		Matrix matrix = new Matrix();
		matrix.setScale(scaleX, scaleY);
		return matrix;
	}

	public static int toDegrees(int rotation) {
		switch (rotation) {
		case Surface.ROTATION_0:
			return 0;
		case Surface.ROTATION_90:
			return 90;
		case Surface.ROTATION_180:
			return 180;
		case Surface.ROTATION_270:
			return 270;
		default:
			throw new IllegalArgumentException();
		}
	}

	/**
	 * If no activity handles the VIEW intent, a short no-browser toast is shown instead of letting
	 * the exception propagate.
	 */
	public final void viewUri(Context context, Uri uri) {
		try {
			context.startActivity(new Intent("android.intent.action.VIEW", uri));
			return;
		} catch (ActivityNotFoundException e) {
			Toast.makeText(context, context.getString(R.string.qr_no_browser_label), Toast.LENGTH_SHORT).show();
		}
	}
}
