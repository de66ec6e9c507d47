/*
 * Fills the given Rect with a view's bounds when run, skipping a null view; calculateViewBounds
 * writes the result into rect.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

final class ViewRectRunnable implements Runnable {

   final View view;
   final Rect rect;

   public ViewRectRunnable(View view, Rect rect) {
      this.view = view;
      this.rect = rect;
   }

   @Override
   public void run() {
      int none = FragmentTransitionHelper.NONE;
      View target = this.view;
      if(target != null) {
         TransitionImpl2.calculateViewBounds(target, this.rect);
      }
   }

}
