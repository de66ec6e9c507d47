/*
 * When executed, reports a finished transition through the ITransitionCallbacks interface.
 */
package unnamed;

import android.os.RemoteException;
import android.util.Log;

public final class TransitionCompleteCallback implements PendingCallback {
	private final ITransitionCallbacks transition;

	public TransitionCompleteCallback(ITransitionCallbacks transition) {
		this.transition = transition;
	}

	@Override
	public final boolean execute() {
		ITransitionCallbacks listener = this.transition;
		boolean result;
		// A RemoteException from the call is logged and turned into false instead of propagating;
		// success returns true.
		try {
			listener.onTransitionComplete();
			result = true;
		} catch (RemoteException e) {
			String message = String.valueOf(e);
			int length = message.length();
			StringBuilder logBuilder = new StringBuilder(41 + length);
			logBuilder.append("Could not complete transition, received: ");
			logBuilder.append(message);
			String logMessage = logBuilder.toString();
			Log.e("PendingVrActivity", logMessage);
			result = false;
		}
		return result;
	}
}
