/*
 * Links a view and an integer state to the owner's callback in the shared CallbackScheduler.
 * Hiding the view dismisses the callback if it is the current one. State 0 reschedules the
 * callback, states 1 and 2 cancel it, and any other state is ignored.
 */
package unnamed;

import android.view.View;

public class VisibilityController {
    final ResourceOwner owner;

    // Dismisses the owner's callback if it is the current one.
    public void hideView(View view) {
        view.setVisibility(8);
        ResourceOwner owner = this.owner;
        CallbackScheduler scheduler = CallbackScheduler.getInstance();
        // The current check and the dismissal happen under the scheduler's lock, so the current
        // callback cannot change between them.
        synchronized (scheduler.lock) {
            if (scheduler.isCurrent(owner.callback)) {
                scheduler.dismissLocked(scheduler.current, 0);
            }
            return;
        }
    }

    public void onStateChanged(int state) {
        switch (state) {
            case 0:
                CallbackScheduler.getInstance().reschedule(this.owner.callback);
                break;
            case 1:
            case 2:
                CallbackScheduler.getInstance().cancel(this.owner.callback);
                break;
            default:
                break;
        }

    }

    VisibilityController(ResourceOwner owner) {
        this.owner = owner;
    }
}
