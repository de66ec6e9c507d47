/*
 * Two-argument callback, with untyped parameters, taking a client and a completion source.
 */
package unnamed;

public interface PairCallback {
    void accept(Object client, Object completionSource);
}
