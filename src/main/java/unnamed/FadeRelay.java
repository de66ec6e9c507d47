/*
 * Relays an APPLY_FADE broadcast to the VR component that is currently active. It looks up that
 * component's registered listener and calls its fade callback with the type, duration and color
 * read from the intent extras. Listeners that target API 21 or later get the colorful variant,
 * which includes the color; older listeners get the plain fade without it.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Intent;
import android.util.Log;

import com.google.vr.vrcore.daydream.DaydreamManagerImpl;

public final class FadeRelay implements IntentActionHandler {
	private final DaydreamManagerImpl manager;

	@Override
	public final void onIntentAction(String action, Intent intent) {
		DaydreamManagerImpl manager = this.manager;
		// Any other action is logged as an error and ignored.
		if (!"com.google.vr.vrcore.action.APPLY_FADE_ACTION".equals(action)) {
			String valueOf = String.valueOf(action);
			Log.e("DaydreamManagerImpl", valueOf.length() != 0 ? "relayApplyFadeBroadcastToApp() called for incorrect action: ".concat(valueOf) : new String("relayApplyFadeBroadcastToApp() called for incorrect action: "));
		} else {
			ComponentName component = manager.activeComponentTracker.getActiveComponent();
			// An active component with no registered listener stops the relay at the null check
			// below, and no fade is sent.
			ListenerInfo listenerInfo = (ListenerInfo) manager.listenersByComponent.get(component);
			// Missing extras default to 0, giving type 0, a duration of 0 ms and color 0.
			int intExtra = intent.getIntExtra("com.google.vr.vrcore.extra.FADE_TYPE_EXTRA", 0);
			if (listenerInfo == null) {
				String valueOf2 = String.valueOf(component);
				int type = intExtra;
				StringBuilder sb = new StringBuilder(String.valueOf(valueOf2).length() + 83);
				sb.append("Not relaying fade, type=");
				sb.append(type);
				sb.append(" because active VR component (");
				sb.append(valueOf2);
				sb.append(") has no listener.");
				sb.toString();
				return;
			}
			long longExtra = intent.getLongExtra("com.google.vr.vrcore.extra.FADE_DURATION_MILLIS_EXTRA", 0);
			int intExtra2 = intent.getIntExtra("com.google.vr.vrcore.extra.FADE_COLOR_EXTRA", 0);
			int type2 = intExtra;
			long j = longExtra;
			StringBuilder sb2 = new StringBuilder(62);
			sb2.append("Relaying fade, type=");
			sb2.append(type2);
			sb2.append(", duration=");
			sb2.append(j);
			sb2.toString();
			try {
				// For example, a listener with targetApiVersion 21 receives
				// applyColorfulFade(type, duration, color), while one at 20 receives
				// applyFade(type, duration) and the color extra goes unused.
				if (listenerInfo.targetApiVersion >= 21) {
					String.format("Relaying colorful fade, type=%d, duration=%d ms, color=%010x", new Object[]{Integer.valueOf(intExtra), Long.valueOf(longExtra), Integer.valueOf(intExtra2)});
					listenerInfo.callback.applyColorfulFade(intExtra, longExtra, intExtra2);
					return;
				}
				String.format("Relaying old fade, type=%d, duration=%d ms", new Object[]{Integer.valueOf(intExtra), Long.valueOf(longExtra)});
				listenerInfo.callback.applyFade(intExtra, longExtra);
			} catch (Exception e) {
				Log.e("DaydreamManagerImpl", "Failed to relay fade: ", e);
			}
		}
	}

	public FadeRelay(DaydreamManagerImpl manager) {
		this.manager = manager;
	}
}
