/*
 * Event enricher that leaves every ControllerEvent unchanged.
 */
package unnamed;

import com.google.common.logging.nano.ControllerEvent;

final class NoOpScannerCallback implements EventEnricher {
    @Override
    public final void enrich(ControllerEvent event) {
    }
}
