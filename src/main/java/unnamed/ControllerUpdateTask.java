/*
 * Applies one controller maintenance message to ControllerUpdateActivity on the activity's
 * handler. A message whose a field lacks bit value 4 is dropped. Otherwise the update event's type
 * picks a branch that sets activity.state or shows a hint, progress, result or error fragment,
 * finishes the activity, or schedules a retry. The work runs while holding the activity's monitor,
 * and the last message that was handled is stored in maintenanceEvent.
 */
package unnamed;

import android.os.SystemClock;
import android.util.Log;
import com.google.vr.vrcore.R;

import com.google.vr.vrcore.daydream.ControllerUpdateActivity;

final class ControllerUpdateTask implements Runnable {
	private final ControllerUpdateCallback controller;
	private final MaintenanceEvent status;

	@Override
	public final void run() {
		ControllerUpdateCallback callback = this.controller;

		MaintenanceEvent status = this.status;

		ControllerUpdateActivity activity = callback.activity;

		// A dropped message also leaves maintenanceEvent unchanged, because this return comes
		// before the store at the end.
		if ((status.a & 4) == 0) {
			return;
		}

		synchronized (activity) {
			// A null d falls back to the default instance, so the fields of evt can be read
			// without a null check.
			MaintenanceUpdateEvent evt = status.d == null ?
				MaintenanceUpdateEvent.DEFAULT_INSTANCE :
				status.d;
			int state = MaintenanceTypes.updateEventType(evt.b);
			// An unset state (0) counts as the first state; cases are zero-based.
			switch ((state == 0 ? 1 : state) - 1) {
			// Type 2 lands here: the state becomes 2, and the hint is shown once
			// PAIR_WINDOW_MILLIS has passed. Types 0 and 1 both map to case 0, which has no
			// branch, so they do nothing.
			case 1:
				activity.state = 2;

				long now = SystemClock.elapsedRealtime();
				long elapsed = now - activity.pairTimeMillis;

				// The hint fragment is shown only when at least PAIR_WINDOW_MILLIS has passed
				// since pairTimeMillis.
				if (elapsed < ControllerUpdateActivity.PAIR_WINDOW_MILLIS)
					break;

				activity.showFragment(ControllerHintFragment.class);
				break;
			// A fragment that implements ScalarCallback receives the progress value c. Otherwise
			// the progress fragment is shown, but only while the activity is visible.
			case 2:
				float level = evt.c;
				final BaseFragment fragment = activity.fragment = activity
					.getSupportFragmentManager().findFragmentById(R.id.ota_fragment_container);

				if (!(fragment instanceof ScalarCallback)) {
					if (activity.visible)
						activity.showFragment(OtaProgressFragment.class);
				} else {
					((ScalarCallback) fragment).onFloatValue(level);
				}

				activity.getSupportFragmentManager().beginTransaction().commit();
				break;
			// A successful update sets the state to 3. In boot-VR mode the activity then finishes;
			// in other modes it shows the result fragment.
			case 3:
				Log.i("VrCtl.UpdateActivity", "Controller update completed successfully");

				activity.state = 3;

				if (DaydreamHelper.isBootVr) {
					activity.finishWithSkippable();
				} else {
					activity.showFragment(ResultFragment.class);
				}

				break;
			case 4:
				String errorString = "Unknown Error";

				// The error text from d is used only when bit value 4 of evt.a is set; otherwise
				// "Unknown Error" is logged and shown.
				if ((evt.a & 4) != 0) {
					errorString = evt.d;
				}

				// retryCount is incremented before the limit checks. Starting from 0 with
				// skipRetryCount 3, the third error is the first to reach the limit.
				activity.retryCount += 1;

				Log.e("VrCtl.UpdateActivity",
					"Controller update error: " + errorString);

				if (!DaydreamHelper.isBootVr) {
					int maxRetries = activity.skipRetryCount;

					// -1 means there is no limit. Below the limit, the error fragment is shown
					// with skip off; at the limit, the same fragment is shown with the skip button
					// enabled.
					if (maxRetries == -1 || activity.retryCount < maxRetries) {
						activity.showErrorFragment(errorString,
							activity.getStatusMessage(), false);

						break;
					}
					Log.e("VrCtl.UpdateActivity",
						new StringBuilder(53).append("Reached max retries; showing skip button: ").append(maxRetries).toString());

					activity.showErrorFragment(errorString,
						activity.getStatusMessage(), true);

					break;
				}

				// In boot-VR mode, an activity that is not visible finishes instead of retrying.
				if (!activity.visible) {
					Log.i("VrCtl.UpdateActivity", "ControllerUpdateActivity is not visible. Finishing.");

					activity.finishWithSkippable();
					break;
				}
				int maxRetries = activity.skipRetryCount;

				// This is the same limit as the non-boot path, but here reaching it finishes the
				// activity instead of offering a skip.
				if ((maxRetries != -1) && (activity.retryCount >= maxRetries)) {
					Log.e("VrCtl.UpdateActivity",
						new StringBuilder(32).append("Reached max retries: ").append(maxRetries).toString());

					activity.finishWithSkippable();
					break;
				}

				// Resetting pairTimeMillis restarts the hint window. Removing any pending retry
				// before posting a new one leaves at most one retry scheduled from this point.
				activity.pairTimeMillis = SystemClock.elapsedRealtime();

				activity.handler.removeCallbacks(activity.retryRunnable);

				activity.handler.postDelayed(activity.retryRunnable, ControllerUpdateActivity.RETRY_DELAY_MILLIS);

				break;
			// Type 6 behaves the same as type 2.
			case 5:
				activity.state = 2;

				now = SystemClock.elapsedRealtime();
				elapsed = now - activity.pairTimeMillis;

				if (elapsed < ControllerUpdateActivity.PAIR_WINDOW_MILLIS)
					break;

				activity.showFragment(ControllerHintFragment.class);
				break;
			}

			// Stored for every message that passed the bit check, including types that have no
			// matching case.
			activity.maintenanceEvent = status;
		}
	}

	public ControllerUpdateTask(ControllerUpdateCallback controller, MaintenanceEvent status) {
		this.controller = controller;
		this.status = status;
	}
}
