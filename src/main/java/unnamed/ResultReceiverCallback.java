/*
 * When executed, sends result code 2 with the stored extras to the receiver.
 */
package unnamed;

import android.os.Bundle;
import android.os.ResultReceiver;

public final class ResultReceiverCallback implements PendingCallback {
	private final ResultReceiver resultReceiver;
	private final Bundle extras;

	public ResultReceiverCallback(ResultReceiver resultReceiver, Bundle extras) {
		this.resultReceiver = resultReceiver;
		this.extras = extras;
	}

	@Override
	public final boolean execute() {
		ResultReceiver receiver = this.resultReceiver;
		Bundle bundle = this.extras;
		// A null receiver is skipped, and execute still returns true.
		if (receiver != null) {
			receiver.send(2, bundle);
		}
		return true;
	}
}
