/*
 * Callback contract that receives a connection outcome, with no split between success and failure.
 */
package unnamed;

public interface ConnectionResultCallback {
    void onResult(ConnectionOutcome result);
}
