/*
 * Reacts to the exit-boundary-setup event by closing the activity through the flow of the view's
 * current listener, which must be a BoundaryCallback.
 */
package unnamed;

import com.google.vr.internal.lullaby.Event;

final class ExitBoundaryListener implements EventListener {
   private final LullabyBoundaryView controller;

   public ExitBoundaryListener(LullabyBoundaryView controller) {
      this.controller = controller;
   }

   @Override
   public final void onEvent(Event boundaryEvent) {
      LullabyBoundaryView controller = this.controller;
      BoundaryListener listener = controller.listener;
      ((BoundaryCallback)listener).flow.activityHolder.finishActivity();
   }

}
