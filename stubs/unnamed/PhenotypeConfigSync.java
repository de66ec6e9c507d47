// Stand-in for the Play services Phenotype flag sync over a connected client (see ConfigSync).
// Play services is not on this device, so every attempt answers API_UNAVAILABLE.
package unnamed;

import android.content.Context;
import android.util.Log;

public final class PhenotypeConfigSync implements ConfigSync {
    private static final String TAG = "PhenotypeConfigSync";
    private final String packageName;

    public PhenotypeConfigSync(Context context, ApiClient client, String packageName, Context storageContext) {
        this.packageName = packageName;
    }

    @Override
    public boolean sync(String user, int attempts) {
        for (int attempt = 0; attempt < attempts; attempt++) {
            if (PhenotypeApi.CLIENT.commit(packageName, user).isSuccess()) {
                return true;
            }
        }
        Log.w(TAG, "Could not sync the flags of " + packageName);
        return false;
    }
}
