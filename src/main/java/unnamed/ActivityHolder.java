/*
 * Tears down a world-locked session: finishActivity dismisses the controller first, then finishes
 * the held activity if it is still running.
 */
package unnamed;

import android.app.Activity;

public final class ActivityHolder {
   public WorldLockedController controller;
   public Activity activity;

   final void finishActivity() {
      WorldLockedController controller = this.controller;

      controller.dismiss();
      Activity activity2 = this.activity;
      if(activity2 != null && !activity2.isFinishing()) {
         Activity current = this.activity;

         current.finish();
         // Cleared so a repeated call does not finish the same activity twice.
         this.activity = null;
      }

   }
}
