/*
 * Once the API client connects, registers this package with Phenotype under its installed version
 * code and the registrar's scopes. The pending result then goes to a PhenotypeResultCallback,
 * which disconnects the client. A suspended connection is ignored.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

final class PhenotypeConnectionCallbacks implements ApiConnectionCallbacks {
        /**
         * Package-visible so the result callback can disconnect this same client.
         */
        final ApiClient apiClient;
        private Context context;

        PhenotypeConnectionCallbacks(final ApiClient apiClient, final Context context) {
            this.apiClient = apiClient;
            this.context = context;
        }

        @Override
        public final void onConnectionSuspended(int i) {
            // Nothing to do.
        }

        @Override
        public final void onConnected(Bundle bundle) {
            // Register this package's flags with Phenotype.
            int versionCode = VrCoreFlagsRegistrar.getVersionCode(context);
            PhenotypeApi.CLIENT
                    .register(apiClient, "com.google.vr.vrcore", versionCode, VrCoreFlagsRegistrar.SCOPES,
                            null)
                    .setResultCallback(new PhenotypeResultCallback(PhenotypeConnectionCallbacks.this));
        }
    }
