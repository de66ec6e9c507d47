/*
 * Adapts a Runnable to PendingCallback: it runs the action and returns true, and exceptions from
 * run propagate.
 */
package unnamed;

public final class RunnableCallback implements PendingCallback {
	private final Runnable action;

	public RunnableCallback(Runnable action) {
		this.action = action;
	}

	@Override
	public final boolean execute() {
		Runnable r = this.action;
		r.run();
		return true;
	}
}
