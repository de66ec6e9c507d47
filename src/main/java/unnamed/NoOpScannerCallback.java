package unnamed;

/**
 * Enricher that does nothing, so events pass through unmodified.
 */
final class NoOpScannerCallback implements EventEnricher {
    @Override
    public final void enrich(ControllerEvent event) {
    }
}
