/*
 * Reacts to its event on the UI thread through the inherited onEvent. A pending launch restarts
 * calibration; otherwise a stored pending intent wins over an exit activity, and calibration is
 * the fallback when neither is set.
 */
package unnamed;

import com.google.vr.vrcore.daydream.MetaworldActivity;

/** Event task that launches the pending or exit target, or starts the calibration flow. */
public final class MetaworldPendingUpdateTask extends MetaworldEventPoster {

	// Class: MetaworldPendingUpdateTask
	public MetaworldPendingUpdateTask(MetaworldActivity paramMetaworldActivity) {

		super(paramMetaworldActivity);
		this.activity = paramMetaworldActivity;
	}

	@Override
	public final void run() {

		if(activity.launchPending) {
			activity.startCalibrationFlow();
		} else {
			if(activity.pendingIntent != null) {
				activity.appContext.setPendingIntent(activity.pendingIntent);
			} else if(activity.exitActivity != null) {
				activity.appContext.bindComponent(activity.exitActivity);
			} else {
				activity.startCalibrationFlow();
			}
			// The intent is cleared only in this branch, so with launchPending set the stored
			// intent survives for a later run.
			activity.pendingIntent = null;
		}
	}
	
	private MetaworldActivity activity;
}
