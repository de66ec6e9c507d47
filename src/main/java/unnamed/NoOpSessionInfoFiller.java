/*
 * Stateless SessionInfoFiller singleton whose fillSessionInfo leaves the given builder unchanged.
 */
package unnamed;

final class NoOpSessionInfoFiller implements SessionInfoFiller {
    private NoOpSessionInfoFiller() {
    }

    @Override
    public final void fillSessionInfo(CaptureEventBuilder builder) {
    }

    static final SessionInfoFiller INSTANCE = new NoOpSessionInfoFiller();
}
