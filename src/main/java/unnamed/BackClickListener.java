/*
 * Event listener that ends the orientation exit flow with false whenever any event arrives,
 * without reading the event's contents.
 */
package unnamed;

import com.google.vr.internal.lullaby.Event;

public final class BackClickListener implements EventListener {
  final OrientationExitListener exitFlow;

  public BackClickListener(OrientationExitListener exitFlow) {
    this.exitFlow = exitFlow;
  }

  @Override
  public final void onEvent(Event event) {
    this.exitFlow.finishExitFlow(false);
  }
}
