/*
 * Handler that delivers notifier messages on its looper to the listener held by a ListenerHolder.
 */
package unnamed;

import android.os.Looper;
import android.os.Message;

public final class ListenerHandler extends BaseHandler {
	final ListenerHolder holder;

	public ListenerHandler(ListenerHolder holder,Looper looper) {
		super(looper);
		this.holder = holder;
	}

	@Override
	public final void handleMessage(Message msg) {
		boolean isNotifyMessage = msg.what == 1;
		// Only message code 1 is accepted; any other code fails the state check.
		Checks2.checkState(isNotifyMessage);
		ListenerCallback notifier = (ListenerCallback) msg.obj;
		// The listener is read at delivery time, so if it was cleared after posting, onFailure
		// runs instead.
		Object received = holder.listener;
		if (received != null) {
			try {
				notifier.onSuccess(received);
			} catch (RuntimeException e) {
				// onFailure runs before the exception is rethrown.
				notifier.onFailure();
				throw e;
			}
		} else {
			notifier.onFailure();
		}
	}
}
