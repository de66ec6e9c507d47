/*
 * Receives broadcasts and passes every intent to the recorder service's handleIntent, ignoring the
 * context, so the service alone decides what each broadcast does.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.vr.vrcore.capture.record.RecorderService;

public final class RecorderReceiver extends BroadcastReceiver {
    public final RecorderService service;

    public RecorderReceiver(RecorderService service) {
        super();
        this.service = service;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        service.handleIntent(intent);
    }
}
