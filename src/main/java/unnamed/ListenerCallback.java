/*
 * Callback that either receives the current listener or is told that there is none.
 */
package unnamed;

public interface ListenerCallback {
	public void onSuccess(Object listener);

	public void onFailure();
}
