/*
 * Validates an APPLY_FADE intent and queues its fade on the main handler as a DelayedFadeTask.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;

final class FadeIntentReceiver implements IntentActionHandler {
    private final CompositorFadeManager manager;

    public FadeIntentReceiver(CompositorFadeManager compositorFadeManager) {
        this.manager = compositorFadeManager;
    }

    @Override
    public final void onIntentAction(String str, Intent intent) {
        CompositorFadeManager compositorFadeManager = this.manager;
        // A missing fade type defaults to FADE_MODE_NONE and is rejected below; a missing duration
        // defaults to 0, and a missing color to 0.
        int intExtra = intent.getIntExtra("com.google.vr.vrcore.extra.FADE_TYPE_EXTRA", CompositorFadeManager.FADE_MODE_NONE);
        long longExtra = intent.getLongExtra("com.google.vr.vrcore.extra.FADE_DURATION_MILLIS_EXTRA", 0);
        int intExtra2 = intent.getIntExtra("com.google.vr.vrcore.extra.FADE_COLOR_EXTRA", 0);
        // Negative durations are refused; a duration of zero is accepted.
        if (intExtra == CompositorFadeManager.FADE_MODE_NONE || longExtra < 0) {
            Log.e("VrCoreCompositorFadeManager", "Fade mode or durationMillis are invalid.");
        } else {
            // Posting rather than calling directly keeps fades on the main looper, alongside the
            // timeout task.
            compositorFadeManager.mainHandler.post(new DelayedFadeTask(compositorFadeManager, intExtra, longExtra, intExtra2));
        }
    }
}
