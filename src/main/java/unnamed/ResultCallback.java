/*
 * Base for GATT result handlers. dispatch runs handleResult at once unless the subclass is
 * deferred and the caller is off the handler thread. In that case it posts handleResult to the
 * handler.
 */
package unnamed;

public abstract class ResultCallback {
    protected ResultCallback() {}

    public final void dispatch(final int result, final VrGattCallback gattCallback) {
        if (isDeferred() && !gattCallback.isOnHandlerThread()) {
            // result is final so the posted Runnable can use it later.
            gattCallback.post(new Runnable() {
                @Override public void run() {
                    handleResult(result);
                }
            });
            return;
        }
        handleResult(result);
    }

    protected abstract void handleResult(int result);

    /**
     * By default results run on whatever thread calls dispatch.
     */
    protected
    boolean isDeferred() { return false; }
}
