// Stand-in for the Play services client library's GoogleApiClient.Builder (see ApiClient).
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects APIs and callbacks for ApiClient; the context is ignored, unlike
 * GoogleApiClient.Builder, which keeps it.
 */
public class ApiClientBuilder {
    public final List<ApiConnectionCallbacks> connectionCallbacks = new ArrayList<>();
    private final List<Api> apis = new ArrayList<>();

    public ApiClientBuilder(Context context) {
    }

    public ApiClientBuilder addApi(Api api) {
        apis.add(api);
        return this;
    }

    public ApiClient build() {
        return new ApiClient(apis, connectionCallbacks);
    }
}
