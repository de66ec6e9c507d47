/*
 * Operations a boundary screen exposes; LullabyBoundaryView implements them with Lullaby events.
 */
package unnamed;

public interface BoundaryView {
   void show();

   void setListener(BoundaryListener listener);

   void setPassthrough(boolean flag);
}
