/*
 * Sign-in coordinator that relays connection events to its connectionCallbacks client and failures
 * to signInCallback. Sign-in results are posted to the supplied handler and processed there by
 * SignInRunnable. Both public callback fields must be set before any event arrives, because every
 * handler method dereferences them.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import java.util.Set;

public final class SignInClient extends SignInResultReceiver implements ClientConnectionCallbacks, ClientFailureListener {
	/**
	 * Every instance uses this factory; the constructor takes no factory argument.
	 */
	private static final SignInClientBuilder DEFAULT_FACTORY = SignInApi.clientBuilder;
	public final Context context;
	public final Handler handler;
	public final Set scopes;
	public final ClientConfig settings;
	public final SignInClientBuilder clientFactory;
	public SignInApiClient connectionCallbacks;
	public SignInCallback signInCallback;

	public SignInClient(Context context, Handler callbackHandler, ClientConfig client) {
		SignInClientBuilder clientFactory = DEFAULT_FACTORY;
		this.context = context;
		this.handler = callbackHandler;
		this.settings = (ClientConfig) Checks2.requireNotNull(client, "ClientSettings must not be null");
		// The scopes reference is captured at construction, so a later reassignment of the
		// config's scopes is not seen here.
		this.scopes = client.scopes;
		this.clientFactory = clientFactory;
	}

	@Override
	public final void onConnected(Bundle connectionHint) {
		this.connectionCallbacks.signIn(this);
	}

	@Override
	public final void onConnectionSuspended(int cause) {
		this.connectionCallbacks.disconnect();
	}

	@Override
	public final void onConnectionFailed(ConnectionOutcome result) {
		this.signInCallback.onSignInFailed(result);
	}

	@Override
	public final void onSignInResult(SignInResponse response) {
		// Posting moves result handling onto the handler's thread instead of the calling thread.
		this.handler.post(new SignInRunnable(this, response));
	}
}
