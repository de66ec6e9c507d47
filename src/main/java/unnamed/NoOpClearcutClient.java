package unnamed;

/**
 * Shared stateless instance; fillSessionInfo leaves every builder unchanged.
 */
final class NoOpClearcutClient implements ClearcutClient {
    private NoOpClearcutClient() {
    }

    @Override
    public final void fillSessionInfo(CaptureEventBuilder builder) {
    }

    static final ClearcutClient INSTANCE = new NoOpClearcutClient();
}
