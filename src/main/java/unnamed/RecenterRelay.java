/*
 * Forwards a recenter-head-tracking broadcast to the listener of the active VR component. It
 * checks, in order, the action, that a component is active, that the component has a listener, and
 * that the listener targets API 7 or later. It logs and stops at the first check that fails.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Intent;
import android.util.Log;

import com.google.vr.vrcore.daydream.DaydreamManagerImpl;

public final class RecenterRelay implements IntentActionHandler {
	private final DaydreamManagerImpl manager;

	@Override
	public final void onIntentAction(String action, Intent intent) {
		DaydreamManagerImpl manager = this.manager;
		if (!"com.google.vr.vrcore.action.REQUEST_RECENTER_HEAD_TRACKING".equals(action)) {
			String valueOf = String.valueOf(action);
			Log.e("DaydreamManagerImpl", valueOf.length() != 0 ? "relayRecenterHeadTrackingToApp() called for incorrect action: ".concat(valueOf) : new String("relayRecenterHeadTrackingToApp() called for incorrect action: "));
		} else {
			ComponentName componentName = manager.activeComponentTracker.getActiveComponent();
			if (componentName == null) {
				Log.w("DaydreamManagerImpl", "Can't request head tracking recenter: no active VR component.");
			} else {
				ListenerInfo mapping = (ListenerInfo) manager.listenersByComponent.get(componentName);
				if (mapping == null) {
					Log.w("DaydreamManagerImpl", "Can't request recenter: active VR component has no listener.");
				} else if (mapping.targetApiVersion < 7) {
					Log.w("DaydreamManagerImpl", "Can't request recenter: active VR component's target API is too old (< 7).");
				} else {
					try {
						mapping.callback.recenterHeadTracking();
					} catch (Exception e) {
						Log.e("DaydreamManagerImpl", "Error in client, can't request recentering.", e);
					}
				}
			}
		}
	}

	public RecenterRelay(DaydreamManagerImpl manager) {
		this.manager = manager;
	}
}
