// Stand-in for the Play services remote config API's fetch call. The config server is reached
// through Play services, which is not here, so a fetch answers API_UNAVAILABLE with no values.
package unnamed;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.util.Collections;

public final class ConfigApi {
    public PendingResult fetchConfig(ApiClient client, ConfigFetchRequest request) {
        return client.answer(new ConfigFetchResult(Status.RESULT_API_UNAVAILABLE,
                Collections.<String, java.util.Map<String, String>>emptyMap()));
    }
}
