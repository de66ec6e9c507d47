package unnamed;

import com.google.common.logging.nano.ControllerEvent;

/**
 * Implementations enrich the ControllerEvent proto with more information before logging it.
 */
public interface EventEnricher {

  /**
   * Called before the event is serialized; changes are made in place.
   */
  void enrich(ControllerEvent event);
}
