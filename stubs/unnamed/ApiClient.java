// Stand-in for the Play services client library's GoogleApiClient. Play services is not on this
// device, so a connection never comes up: connect() leaves the client disconnected, the connection
// callbacks are not called, and calls made through the client answer API_UNAVAILABLE.
package unnamed;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ApiClient {
    final List<Api> apis;
    final List<ApiConnectionCallbacks> connectionCallbacks;

    ApiClient(List<Api> apis, List<ApiConnectionCallbacks> connectionCallbacks) {
        this.apis = new ArrayList<>(apis);
        this.connectionCallbacks = new ArrayList<>(connectionCallbacks);
    }

    public void registerConnectionCallbacks(ApiConnectionCallbacks callbacks) {
        connectionCallbacks.add(callbacks);
    }

    public void connect() {
        // No Play services here: the client stays disconnected.
    }

    public void disconnect() {
    }

    /** Waits for the connection to come up; without Play services it fails at once. */
    public Status blockingConnect(long timeout, TimeUnit unit) {
        return Status.RESULT_API_UNAVAILABLE;
    }

    public boolean isConnected() {
        return false;
    }

    public boolean isConnecting() {
        return false;
    }

    /** The answer to a call through this client: the given failed result, at once. */
    PendingResult answer(Result failed) {
        return PendingResult.immediate(failed);
    }
}
