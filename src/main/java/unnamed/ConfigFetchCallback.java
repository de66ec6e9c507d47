/*
 * Handles the outcome of one config fetch. On success it stores the result in GConfig under
 * configLock and copies every flag into SharedPreferences; otherwise it logs the status. In both
 * cases it disconnects the API client and schedules the next refresh two hours later.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;

final class ConfigFetchCallback implements ResultCallback {
    private GConfig config;

    ConfigFetchCallback(GConfig gConfig) {
        this.config = gConfig;
    }

    @Override
    public final void onResult(Result result) {
        ConfigFetchResult fetchConfigResult = (ConfigFetchResult) result;
        new StringBuilder(22 + String.valueOf(fetchConfigResult.getStatus()).length()).append("onResult status code: ").append(fetchConfigResult.getStatus());
        if (fetchConfigResult.getStatus().isSuccess()) {
            synchronized (this.config.configLock) {
                this.config.latestConfig = fetchConfigResult;
            }
            // Saving after latestConfig is set is required, because each flag write reads
            // latestConfig.
            this.config.saveConfigToPreferences();
        } else {
            Log.w(GConfig.TAG, "Error fetching config: " + String.valueOf(fetchConfigResult.getStatus()));
        }
        // Disconnecting lets the next refreshConfig reconnect, and that reconnect is what starts
        // the next fetch.
        this.config.googleApiClient.disconnect();
        // Removing the task first keeps only one refresh pending.
        this.config.mainHandler.removeCallbacks(this.config.refreshTask);
        this.config.mainHandler.postDelayed(this.config.refreshTask, GConfig.REFRESH_INTERVAL_MILLIS);
    }
}
