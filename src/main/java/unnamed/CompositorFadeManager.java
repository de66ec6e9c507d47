/*
 * Coordinates screen fades. Requests arrive from an APPLY_FADE broadcast receiver (queued onto the
 * main-thread handler), from a shutdown receiver and from direct calls, and each ends in
 * applyFade. applyFade notifies the FadeListener and manages a delayed fade-in timeout. Mode 1
 * fades in and mode 2 fades out; an out-fade arms FadeTimeoutTask so the screen is not left dark.
 * The fadeHeld flag, set on shutdown and cleared by the timeout, makes broadcast-driven fades skip
 * themselves.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

public final class CompositorFadeManager {
    public final FadeListener listener;
    public final ReceiverRegistration fadeReceiverRegistration;
    public final BroadcastReceiver shutdownReceiver;
    public final Handler mainHandler;
    private final Runnable timeoutRunnable;
    /**
     * Set by the shutdown receiver and cleared by FadeTimeoutTask; while it is true,
     * DelayedFadeTask drops broadcast fades.
     */
    public boolean fadeHeld;
    public final Context context;
    public final FadeLog fadeLog = new FadeLog();
    public boolean debugEnabled;
    /**
     * Mode last passed to applyFade; calling again with the same mode leaves any pending timeout
     * untouched.
     */
    private int currentFadeMode;
    public static final IntentFilter FADE_INTENT_FILTER;
    static final long FADE_IN_TIMEOUT_MILLIS;
    static {
        // Zero marks an absent or invalid fade type in incoming intents.
        FADE_MODE_NONE = 0;
        // Default delay of 5000 ms before an out-fade is reversed automatically.
        FADE_IN_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(5);
        // Longer 15000 ms delay used for the shutdown fade-out.
        SHUTDOWN_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(15);
        FADE_INTENT_FILTER = new IntentFilter("android.intent.action.ACTION_SHUTDOWN");
    }

    static final long SHUTDOWN_TIMEOUT_MILLIS;

    public static final int FADE_MODE_NONE;


    public CompositorFadeManager(Context context2, FadeListener fadeListener) {
        ServiceConfig mNotificationHelper = new ServiceConfig(context2);
        this.timeoutRunnable = new FadeTimeoutTask(this);
        this.currentFadeMode = FADE_MODE_NONE;
        VrUtils.setProcessName("Compositor");
        this.context = context2;
        this.listener = fadeListener;
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.currentFadeMode = FADE_MODE_NONE;
        // Pairs a FadeIntentReceiver with the APPLY_FADE action.
        this.fadeReceiverRegistration = VrUtils.newSession(new FadeIntentReceiver(this), "com.google.vr.vrcore.action.APPLY_FADE_ACTION");
        // The shutdown receiver exists only when the feature flag is on; otherwise this field
        // stays null.
        this.shutdownReceiver = FeatureFlags2.shutdownFadeEnabled ? new ShutdownFadeReceiver(this, mNotificationHelper) : null;
    }

    /**
     * Uses the default 5 s timeout and lets an out-fade arm the automatic fade-in.
     */
    final void startFade(int fadeMode, long j, int fadeColor, String eventName) {
        applyFade(fadeMode, j, fadeColor, eventName, FADE_IN_TIMEOUT_MILLIS, false);
    }

    /**
     * l is the delay before a forced fade-in; endEffects true cancels any pending timeout instead
     * of arming one.
     */
    public final void applyFade(int fadeMode, long j, int fadeColor, String eventName, long l, boolean endEffects) {
        String direction;
        if (this.debugEnabled) {
            if (fadeMode == 1) {
                direction = "in";
            } else {
                direction = "out";
            }
            String valueOf = "Applying fade ";
            if (direction.length() != 0) {
                valueOf.concat(direction);
            } else {
                new String(valueOf);
            }
            FadeLog fadeLog2 = this.fadeLog;
            if (fadeMode != 1) {
                direction = "out";
            }
            fadeLog2.log(new StringBuilder(String.valueOf(direction).length() + 77 + String.valueOf(eventName).length()).append("Applying fade ").append(direction).append(", skipAutoFadeIn: ").append(endEffects).append(", reason: ").append(eventName).append(", timeout:").append(l).toString());
            this.listener.onFadeChanged(fadeMode, j, fadeColor);
            // Example: mode 2 with l = 5000 after a mode 1 call cancels the old timer and posts
            // FadeTimeoutTask to run 5 s later. A second mode 2 call keeps that timer, and a mode
            // 1 call cancels it without reposting.
            if (endEffects) {
                this.mainHandler.removeCallbacks(this.timeoutRunnable);
            } else if (this.currentFadeMode != fadeMode) {
                this.mainHandler.removeCallbacks(this.timeoutRunnable);
                if (fadeMode == 2) {
                    this.mainHandler.postDelayed(this.timeoutRunnable, l);
                }
            }
            this.currentFadeMode = fadeMode;
        }
    }
}
