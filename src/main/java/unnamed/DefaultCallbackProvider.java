package unnamed;

import android.content.Context;

final class DefaultCallbackProvider extends ClearcutEventLogger {
    public DefaultCallbackProvider(Context ctx, LogSink sink) {
        super(ctx, sink);
    }

    /**
     * Always returns the shared NoOpListener, so no session info is added.
     */
    @Override
    protected final ClearcutClient createCallback() {
        return NoOpClearcutClient.INSTANCE;
    }
}
