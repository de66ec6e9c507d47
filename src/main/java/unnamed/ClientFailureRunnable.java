/*
 * Runnable that reports a sign-in failure with outcome code 4 to the client's sign-in callback.
 */
package unnamed;

final class ClientFailureRunnable implements Runnable {
	final SignInClient client;

	public ClientFailureRunnable(SignInClient client) {
		this.client = client;
	}

	@Override
	public final void run() {
		this.client.signInCallback.onSignInFailed(new ConnectionOutcome(4));
	}
}
