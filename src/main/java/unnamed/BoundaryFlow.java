/*
 * Ties a boundary view, its activity holder and settings together; its callback is built from this
 * flow so event listeners can reach the holder.
 */
package unnamed;

public final class BoundaryFlow {
   public final VrSettings flags;
   public boolean finished;
   public final BoundaryView view;
   public final BoundaryListener callback;
   public final ActivityHolder activityHolder;

   public BoundaryFlow(BoundaryView view, ActivityHolder holder, VrSettings flags) {
      this.callback = new BoundaryCallback(this);
      this.activityHolder = holder;
      this.view = view;
      this.flags = flags;
   }
}
