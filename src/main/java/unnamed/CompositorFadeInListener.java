/*
 * Reacts to the compositor fade-in broadcast by scheduling a ResetTask on the shared main handler,
 * delayed by the intent's duration extra.
 */
package unnamed;

import android.content.Intent;

final class CompositorFadeInListener implements IntentActionHandler {

  public void onIntentAction(String action, Intent intent) {
     if(intent != null && intent.getExtras() != null) {
        long durationMs = intent.getExtras().getLong("durationMsKey", -1L);
        // -1 doubles as the missing-key default, so no task is posted when the extra is absent.
        if(durationMs != -1L) {
           controller.mainHandler.postDelayed(new ResetTask(this), durationMs);
        }
     }
  }

  public CompositorFadeInListener(final ControllerSharedState controller) {
     this.controller = controller;
  }

  final ControllerSharedState controller;

}
