/*
 * Opens VR settings once the user has tapped all four corners of the view. Each corner sets one
 * bit in the detector's state, and the sequence resets after a long pause or a tap outside the
 * corners.
 */
package unnamed;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.vr.vrcore.daydream.PairingActivity;

public final class VrSettingsGestureListener implements View.OnTouchListener {
	final PairingActivity activity;

	public VrSettingsGestureListener(PairingActivity pairingActivity) {
		this.activity = pairingActivity;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		ViewState tap = activity.cornerTapDetector;
		// Without a detector, touches are passed on unhandled.
		if (tap == null) {
			return false;
		}

		float x = event.getX();
		float y = event.getY();
		long t = SystemClock.elapsedRealtime();
		// Taps more than three seconds apart start a new sequence
		if (t - tap.timestamp > 3000) {
			tap.state = 0;
		}
		// The timestamp updates on every touch, so each tap must come within three seconds of the
		// previous one.
		tap.timestamp = t;

		int bit = 0;

		// Corner zones span 20% of each side; on a 1000x500 view, a tap at (900, 50) falls in the
		// top-right corner.
		float border = tap.targetView.getWidth() * 0.2F;
		float vBorder = tap.targetView.getHeight() * 0.2F;
		float right = tap.targetView.getWidth() - border;
		float bottom = tap.targetView.getHeight() - vBorder;
		if (y < vBorder && x > right) {
			// Top-right corner
			bit = 1;
		} else if (y < vBorder && x < border) {
			// Top-left corner
			bit = 8;
		} else if (y > bottom && x > right) {
			// Bottom-right corner
			bit = 2;
		} else if (y > bottom && x < border) {
			// Bottom-left corner
			bit = 4;
		} else {
			// Not in a corner
			tap.state = 0;
			return false;
		}

		int previous = tap.state;
		// Order does not matter and repeated taps on one corner add nothing; only the set of
		// corners counts.
		int combined = previous | bit;
		tap.state = combined;

		// All four corners have been tapped: open the VR settings
		if (combined == 15) {
			tap.state = 0;
			view.performClick();

			Intent intent = new Intent("com.google.intent.action.vr.VR_SETTINGS");
			intent.setPackage(activity.getPackageName());
			activity.startActivity(intent);
			return true;
		}

		return false;
	}
}
