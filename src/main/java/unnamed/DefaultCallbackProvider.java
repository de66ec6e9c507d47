package unnamed;

import android.content.Context;

final class DefaultCallbackProvider extends ClearcutEventLogger {
    public DefaultCallbackProvider(Context ctx, LogSink sink) {
        super(ctx, sink);
    }

    /**
     * Always returns the shared NoOpSessionInfoFiller, so no session info is added.
     */
    @Override
    protected final SessionInfoFiller createSessionInfoFiller() {
        return NoOpSessionInfoFiller.INSTANCE;
    }
}
