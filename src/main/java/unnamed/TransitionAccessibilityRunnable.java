/*
 * Has the transition activity's video view announce a localized string to accessibility services
 * such as screen readers. The activity's videoView must already be set when this runs.
 */
package unnamed;

import com.google.vr.vrcore.R;
import com.google.vr.vrcore.transition.TransitionViewActivity;

public final class TransitionAccessibilityRunnable implements Runnable {
    private final TransitionViewActivity activity;

    public TransitionAccessibilityRunnable(TransitionViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        TransitionViewActivity owner = this.activity;
        owner.videoView.announceForAccessibility(owner.getString(R.string.did_you_know_tts_content));
    }
}
