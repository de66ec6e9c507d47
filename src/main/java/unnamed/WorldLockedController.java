/*
 * Controller whose id is always 103; dismiss calls setId(103), which releases it from the app and,
 * if the boundary flow finished, calls the view's show and detaches its listener, whatever id is
 * passed.
 */
package unnamed;

import com.google.vr.vrcore.modules.sysui.base.WorldLockedSysUiApp;

public final class WorldLockedController implements Sequenced {
   public final BoundaryFlow flow;
   public final VrSettings flags;
   public final WorldLockedSysUiApp app;

   public WorldLockedController(WorldLockedSysUiApp app, BoundaryFlow flow, VrSettings flags) {
      this.app = app;
      this.flow = flow;
      this.flags = flags;
   }

   @Override
   public final int getId() {
      return 103;
   }

   public final void dismiss() {
      this.setId(103);
   }

   @Override
   public final void setId(int id) {
      app.onAppReleased(this);
      BoundaryFlow flow = this.flow;
      boolean finished = flow.finished;
      if(finished) {
         BoundaryView view = flow.view;

         view.show();
         // Reset so a second dismiss does not repeat show or the disconnect.
         this.flow.finished = false;
         flow.view.setListener(null);
      }
   }
}
