/*
 * Reveals the overlay of the controller turn-on activity. When the intent that launched the
 * activity sets extraNoText, it also hides the top image and centers the remaining content.
 */
package unnamed;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import com.google.vr.vrcore.R;

import com.google.vr.vrcore.daydream.ControllerTurnOnActivity;

public final class ControllerTurnOnTask2 implements Runnable {
	private final ControllerTurnOnActivity 	activity;

	@Override
	public final void run() {
		ControllerTurnOnActivity activity = this.activity;

		activity.setOverlayVisibility(0);

		Intent intent = activity.getIntent();

		// A null intent, or a missing extraNoText extra (which defaults to false), keeps the
		// normal layout with the top image shown.
		if (intent != null) {
			if (intent.getBooleanExtra("extraNoText", false)) {
				activity.findViewById(R.id.turnon_top_image).setVisibility(View.GONE);
				((LinearLayout) activity.findViewById(R.id.turnon_content)).setGravity(Gravity.CENTER);
			}
		}
	}

	public ControllerTurnOnTask2(ControllerTurnOnActivity activity) {
		this.activity = activity;
	}
}
