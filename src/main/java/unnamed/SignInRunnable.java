/*
 * Processes a sign-in response on the client's handler thread. A failed outer result or a failed
 * account resolution is reported to signInCallback. Otherwise the resolved permissions and the
 * client's scopes are handed to the callback, which must be an ApiClientConnection, to resume the
 * connection. Every path ends with exactly one disconnect of connectionCallbacks.
 */
package unnamed;

import android.util.Log;

import java.util.Set;

final class SignInRunnable implements Runnable {
	final SignInClient client;
	final SignInResponse response;

	public SignInRunnable(SignInClient client, SignInResponse response) {
		this.client = client;
		this.response = response;
	}

	@Override
	public final void run() {
		SignInClient client = this.client;
		SignInResponse response = this.response;
		ConnectionOutcome failureCause = response.connectionResult;
		if (failureCause.isSuccess()) {
			AccountResolveResponse resolveAccount = response.accountResponse;
			ConnectionOutcome resolveResult = resolveAccount.connectionResult;
			// This path disconnects itself and then returns early, so the final disconnect is not
			// reached twice.
			if (!resolveResult.isSuccess()) {
				String resultText = String.valueOf(resolveResult);
				Log.wtf("SignInCoordinator", resultText.length() != 0 ? "Sign-in succeeded with resolve account failure: ".concat(resultText) :
						new String("Sign-in succeeded with resolve account failure: "), new Exception());
				client.signInCallback.onSignInFailed(resolveResult);
				client.connectionCallbacks.disconnect();
				return;
			}

			SignInCallback signInCallback = client.signInCallback;
			PermissionSet permissions = resolveAccount.getPermissions();
			Set scopes = client.scopes;
			if (permissions != null && scopes != null) {
				// The cast requires the sign-in callback to be an ApiClientConnection; any other
				// implementation fails here with a ClassCastException.
				ApiClientConnection callback = (ApiClientConnection) signInCallback;
				callback.permissions = permissions;
				callback.scopes = scopes;
				callback.resumeConnection();
			} else {
				Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
				// Missing permissions or scopes are reported with outcome code 4, the same code
				// ClientFailureRunnable sends.
				ConnectionOutcome resultAtResolveTime = new ConnectionOutcome(4);
				((ApiClientConnection) signInCallback).onSignInFailed(resultAtResolveTime);
			}
		} else {
			client.signInCallback.onSignInFailed(failureCause);
		}

		client.connectionCallbacks.disconnect();
	}
}
