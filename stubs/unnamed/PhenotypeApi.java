// Stand-in for the Play services Phenotype API (experiment flags served by Play services).
package unnamed;

import android.content.Context;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public final class PhenotypeApi {
    public static final Api API = new Api("Phenotype.API");
    public static final PhenotypeApi CLIENT = new PhenotypeApi();
    public static final ConfigProvider CONFIG_PROVIDER = new ConfigProvider();

    private PhenotypeApi() {}

    /** Registers a package's flags; answered by Play services, which is not here. */
    public PendingResult register(ApiClient client, String packageName, int version,
            String[] logSourceNames, byte[] params) {
        return client.answer(Status.RESULT_API_UNAVAILABLE);
    }

    /** The Phenotype client of this app. */
    public static PhenotypeApi getInstance(Context context) {
        return CLIENT;
    }

    /** Fetches a package's flags and commits them for a user; answered by Play services, which is not here. */
    public Status commit(String packageName, String user) {
        return Status.RESULT_API_UNAVAILABLE;
    }
}
