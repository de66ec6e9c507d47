/*
 * Click handler that sends any click on its view to the transition activity's onBackPressed, so a
 * tap behaves like the back button.
 */
package unnamed;

import android.view.View;

import com.google.vr.vrcore.transition.TransitionViewActivity;

public final class TransitionClickListener implements View.OnClickListener {
    private final TransitionViewActivity activity;

    public TransitionClickListener(TransitionViewActivity activity) {
        this.activity = activity;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View v) {
        this.activity.onBackPressed();
    }
}
