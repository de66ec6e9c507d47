/*
 * Maintenance-service callbacks for the controller update screen. Connecting sets the activity's
 * state to 4, a disconnect is ignored, and each message is posted to the activity's handler as a
 * ControllerUpdateTask.
 */
package unnamed;

import com.google.vr.vrcore.daydream.ControllerUpdateActivity;

public final class ControllerUpdateCallback implements MaintenanceCallbacks {
	final ControllerUpdateActivity activity;

	public ControllerUpdateCallback(ControllerUpdateActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onConnected() {
		this.activity.state = 4;
	}

	@Override
	public final void onDisconnected() {
	}

	@Override
	public final void onMessage(MaintenanceEvent message) {
		this.activity.handler.post(new ControllerUpdateTask(this, message));
	}
}
