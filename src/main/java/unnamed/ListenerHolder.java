/*
 * Pairs a listener with a handler on the given looper and with a key built from the listener and a
 * non-empty name.
 */
package unnamed;

import android.os.Looper;

public final class ListenerHolder {
	public final ListenerHandler handler;
	public volatile Object listener;
	public volatile ListenerKey key;

	public ListenerHolder(Looper looper, Object first, String second) {
		// The handler reads listener when each message arrives, not at construction.
		this.handler = new ListenerHandler(this, looper);
		this.listener = Checks2.requireNotNull(first, "Listener must not be null");
		this.key = new ListenerKey(first, Checks2.checkNotEmpty(second));
	}
}
