package unnamed;

import android.util.Log;

import com.google.android.gms.common.api.Status;

final class PhenotypeResultCallback implements ResultCallback {
        private PhenotypeConnectionCallbacks owner;

        PhenotypeResultCallback(PhenotypeConnectionCallbacks owner) {
            this.owner = owner;
        }

        @Override
        public final void a(Result result) {
            Status status = (Status) result;
            if (!status.b()) {
                Log.w(VrCoreFlagsRegistrar.TAG, "Failed to register Phenotype client " + status);
            }
            // Runs whether or not registration succeeded; a failed status is only logged.
            owner.apiClient.c();
        }
    }
