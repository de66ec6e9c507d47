// Stand-in for the Play services Phenotype flag sync through the Phenotype client (see
// ConfigSync). Play services is not on this device, so every attempt answers API_UNAVAILABLE.
package unnamed;

import android.util.Log;

public final class PhenotypeSyncer implements ConfigSync {
    private static final String TAG = "PhenotypeSyncer";
    private final PhenotypeApi api;
    private final String packageName;

    public PhenotypeSyncer(PhenotypeApi api, String packageName) {
        this.api = api;
        this.packageName = packageName;
    }

    @Override
    public boolean sync(String user, int attempts) {
        for (int attempt = 0; attempt < attempts; attempt++) {
            if (api.commit(packageName, user).isSuccess()) {
                return true;
            }
        }
        Log.w(TAG, "Could not sync the flags of " + packageName);
        return false;
    }
}
