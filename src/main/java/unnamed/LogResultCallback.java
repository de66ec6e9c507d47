/*
 * Callback attached to each sent or sampled-out event in VrAnalyticsLogger.logEvent; it casts the
 * result to Status.
 */
package unnamed;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;

import com.google.android.gms.common.api.Status;

final class LogResultCallback implements ResultCallback {
    @Override
    public final void onResult(Result result) {
        String.format("ClearcutLogger log result: %s", (Status) result);
    }
}
