/*
 * Reacts to the boundary-confirmed event by reading its radius_size value and then closing the
 * boundary activity through the flow reached from the view's listener.
 */
package unnamed;

import com.google.vr.internal.lullaby.Event;

final class BoundaryConfirmedListener implements EventListener {
   private final LullabyBoundaryView controller;

   public BoundaryConfirmedListener(LullabyBoundaryView controller) {
      this.controller = controller;
   }

   @Override
   public final void onEvent(Event boundaryEvent) {
      LullabyBoundaryView controller = this.controller;
      // The cast below requires this listener to be a BoundaryCallback.
      BoundaryListener listener = controller.listener;
      float radiusSize = (Float) boundaryEvent.getValue("radius_size", Float.class);

      "Boundary Setup ended: New Value - ".concat(String.valueOf(radiusSize)).concat("m");
      ((BoundaryCallback)listener).flow.activityHolder.finishActivity();
   }

}
