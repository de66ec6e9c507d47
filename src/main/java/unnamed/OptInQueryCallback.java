/*
 * Handles the answer to the opt-in query started by VrAnalyticsLogger. On success it copies the
 * opt-in flag into the logger; on failure it leaves the flag unchanged and logs an error. In both
 * cases it disconnects the client that ran the query.
 */
package unnamed;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;

import android.util.Log;

final class OptInQueryCallback implements ResultCallback {
    private VrAnalyticsLogger owner;
    private ApiClient connection;

    OptInQueryCallback(VrAnalyticsLogger vrAnalyticsLogger, ApiClient apiClient) {
        this.owner = vrAnalyticsLogger;
        this.connection = apiClient;
    }

    @Override
    public final void onResult(Result result) {
        OptInResult optInResult = (OptInResult) result;
        if (optInResult.getStatus().isSuccess()) {
            this.owner.optedIn = optInResult.isOptedIn();
            boolean optedIn = this.owner.optedIn;
            new StringBuilder(57).append("successfully queried usage reporting opt-in status: ").append(optedIn);
        } else {
            Log.e(VrAnalyticsLogger.TAG, "Not able to query usage reporting opt-in status, disable VR analytics uploading.");
        }
        this.connection.disconnect();
    }
}
