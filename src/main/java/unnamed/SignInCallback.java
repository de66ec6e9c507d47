/*
 * Callback told when sign-in fails, along with the failing connection outcome.
 */
package unnamed;

public interface SignInCallback {
    void onSignInFailed(ConnectionOutcome result);
}
