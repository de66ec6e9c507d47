/*
 * Callback contract for a connection becoming established or being suspended, the latter with an
 * integer cause.
 */
package unnamed;

public interface ConnectionCallbacks {
    void onConnected();
    void onConnectionSuspended(int cause);
}
