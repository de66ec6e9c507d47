package unnamed;

/**
 * Shared stateless instance; fillSessionInfo leaves every builder unchanged.
 */
final class NoOpListener implements ClearcutClient {
    private NoOpListener() {
    }

    @Override
    public final void fillSessionInfo(CaptureEventBuilder builder) {
    }

    static final ClearcutClient INSTANCE = new NoOpListener();
}
