/*
 * Callback task that turns a status code and optional extras into a connection outcome for
 * subclasses. Status 0 defers to isValid(). Status 10 aborts with an exception naming the class,
 * start action and service descriptor. Any other code is forwarded along with the pending intent
 * found in the extras.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Bundle;

abstract class ConnectionStatusTask extends CallbackTask {
	public final int statusCode;
	public final Bundle extras;
	final RemoteServiceClient client;

	protected ConnectionStatusTask(RemoteServiceClient client, int statusCode, Bundle extras) {
		super(client, true);
		this.client = client;
		this.statusCode = statusCode;
		this.extras = extras;
	}

	protected abstract boolean isValid();

	protected abstract void onResultReady(ConnectionOutcome result);

	@Override
	protected final void onCleared() {
	}

	@Override
	protected final void deliverResult() {
		// Only the branch for codes other than 0 and 10 assigns this; the invalid-zero branch
		// passes an explicit null instead.
		PendingIntent intent = null;
		// Each branch that reports or throws first calls access$2600 on the client with 1. Status
		// 0 with isValid() true does nothing at all.
		if(this.statusCode != 0) {
			if (this.statusCode == 10) {
				RemoteServiceClient.access$2600(this.client, 1);
				String simpleName = this.getClass().getSimpleName();
				String action = this.client.getStartServiceAction();
				String serviceDescriptor = this.client.getServiceDescriptor();
				throw new IllegalStateException(String.format("A fatal developer error has occurred. Class name: %s. Start service action: %s. Service Descriptor: %s. ",
						simpleName, action, serviceDescriptor));
			} else {
				RemoteServiceClient.access$2600(this.client, 1);
				Bundle bundle = this.extras;
				if (bundle != null) {
					// Null extras, or extras without a "pendingIntent" entry, give an outcome
					// whose intent is null.
					intent = (PendingIntent) bundle.getParcelable("pendingIntent");
				}

				this.onResultReady(new ConnectionOutcome(this.statusCode, intent));
			}
		} else if(!this.isValid()){
			RemoteServiceClient.access$2600(this.client, 1);
			this.onResultReady(new ConnectionOutcome(8, (PendingIntent)null));
		}

	}
}
