/*
 * Subclass hook that turns one client request payload into the payload sent back in the response.
 */
package unnamed;

import android.os.Bundle;

public interface RequestHandler {
    Bundle handleRequest(String clientId, int uid, Bundle payload);
}
