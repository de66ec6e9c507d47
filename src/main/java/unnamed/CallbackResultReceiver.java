/*
 * Adapts a ResultReceiver to a DashboardAction: any result, whatever its code or bundle, runs the
 * listener's execute through the Handler passed in.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

public final class CallbackResultReceiver extends ResultReceiver {
    private final DashboardAction listener;

    public CallbackResultReceiver(Handler handler, DashboardAction listener) {
        super(handler);
        this.listener = listener;
    }

    @Override
    protected final void onReceiveResult(int resultCode, Bundle resultData) {
        listener.execute();
    }
}
