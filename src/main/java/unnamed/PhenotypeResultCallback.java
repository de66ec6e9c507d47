/*
 * Handles the result of the Phenotype registration: it logs a warning on failure and disconnects
 * the client in every case, which closes the connection that PhenotypeConnectionCallbacks opened.
 */
package unnamed;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;

import android.util.Log;

import com.google.android.gms.common.api.Status;

final class PhenotypeResultCallback implements ResultCallback {
        private PhenotypeConnectionCallbacks owner;

        PhenotypeResultCallback(PhenotypeConnectionCallbacks owner) {
            this.owner = owner;
        }

        @Override
        public final void onResult(Result result) {
            // This cast assumes the register call yields a Status; any other Result type would
            // throw ClassCastException.
            Status status = (Status) result;
            if (!status.isSuccess()) {
                Log.w(VrCoreFlagsRegistrar.TAG, "Failed to register Phenotype client " + status);
            }
            owner.apiClient.disconnect();
        }
    }
