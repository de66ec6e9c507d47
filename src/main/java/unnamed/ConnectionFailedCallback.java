/*
 * Callback contract that receives the outcome of a connection attempt that failed.
 */
package unnamed;

public interface ConnectionFailedCallback {
    void onConnectionFailed(ConnectionOutcome result);
}
