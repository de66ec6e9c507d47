/*
 * Contract for a client's connection lifecycle. It covers connecting and disconnecting, querying
 * connection and sign-in state, setting callbacks and permissions, exposing scopes and features,
 * and dumping state for diagnostics.
 */
package unnamed;

import android.content.Intent;

import java.io.PrintWriter;
import java.util.Set;

public interface ConnectionController extends ClientBase {

    void connect();

    void disconnect();

    boolean isConnected();

    boolean isConnecting();

    boolean requiresSignIn();

    void setCallback(ConnectionCallbacks2 callback);

    void setListener(ConnectionListener listener);

    void setPermissions(PermissionSet permissionSet, Set set);

    Set getScopes();

    void dump(String s, PrintWriter printWriter);

    boolean isSignedIn();

    Intent getSignInIntent();

    agj[] getFeatures();

    boolean isAvailable();

    int getState();
}
