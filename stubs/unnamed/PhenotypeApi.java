// Stand-in for the Play services Phenotype API (experiment flags served by Play services).
package unnamed;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public final class PhenotypeApi {
    public static final Api API = new Api("Phenotype.API");
    public static final PhenotypeApi CLIENT = new PhenotypeApi();

    private PhenotypeApi() {}

    /** Registers a package's flags; answered by Play services, which is not here. */
    public PendingResult register(ApiClient client, String packageName, int version,
            String[] logSourceNames, byte[] params) {
        return client.answer(Status.RESULT_API_UNAVAILABLE);
    }
}
