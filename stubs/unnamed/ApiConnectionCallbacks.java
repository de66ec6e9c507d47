// Stand-in for the Play services client library's GoogleApiClient.ConnectionCallbacks.
package unnamed;

import android.os.Bundle;

public interface ApiConnectionCallbacks {
    void onConnected(Bundle connectionHint);

    void onConnectionSuspended(int cause);
}
