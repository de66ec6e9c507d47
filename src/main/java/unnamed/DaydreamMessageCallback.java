/*
 * Handles messages on the manager's main handler. Code 1 applies a pending fade, code 2 schedules
 * a fade-in for a component, and code 3 stores fade timing for later. Any other code returns
 * false, so the Handler's own handleMessage can process it.
 */
package unnamed;

import android.content.ComponentName;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;

import com.google.vr.vrcore.daydream.DaydreamManagerImpl;

public final class DaydreamMessageCallback implements Handler.Callback {
	private final DaydreamManagerImpl manager;

	@Override
	public final boolean handleMessage(Message message) {
		DaydreamManagerImpl manager = this.manager;
		boolean didHandleMessage = true;

		switch (message.what) {
		case 1:
			if (manager.fadeTiming != null) {
				// Other queued code-1 messages are removed, so the pending fade is requested only
				// once from this point.
				manager.mainHandler.removeMessages(1);
				// The timing is cleared and dispatchPending is set only when requestFade accepts
				// the request; on refusal, fadeTiming stays set for a later code-1 message.
				if (manager.requestFade(1, manager.fadeTiming.durationMillis, Color.BLACK)) {
					manager.fadeTiming = null;
					manager.dispatchPending = true;
				}
			}
			break;
		case 2:
			manager.scheduleFadeIn((ComponentName) message.obj);
			break;
		case 3:
			manager.fadeTiming = ((FadeParams) message.obj);
			break;
		default:
			didHandleMessage = false;
			break;
		}

		return didHandleMessage;
	}

	public DaydreamMessageCallback(DaydreamManagerImpl manager) {
		this.manager = manager;
	}
}
