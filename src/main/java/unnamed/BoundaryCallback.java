/*
 * Listener that carries its BoundaryFlow so boundary event handlers can reach it.
 */
package unnamed;

final class BoundaryCallback implements BoundaryListener {

   final BoundaryFlow flow;

   public BoundaryCallback(BoundaryFlow flow) {
      this.flow = flow;
   }
}
