/*
 * Watches every activity in the application and drives the state machine reached through the
 * shared DaydreamManagerImpl. When a resumed activity is an instance of one of the listed classes,
 * it calls enterDon on daydreamManager.transitionManager.donStateMachine, and when such an
 * activity pauses it calls pauseDon. Only resume and pause matter here; the other lifecycle
 * callbacks are empty. The tracker receives events only after it is registered as the
 * Application's activity lifecycle callbacks.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.vr.vrcore.daydream.DaydreamManagerImpl;
import com.google.vr.vrcore.daydream.DonPrepareActivity;
import com.google.vr.vrcore.daydream.OtaActivity;
import com.google.vr.vrcore.daydream.PairingActivity;
import com.google.vr.vrcore.daydream.VrDaydreamTroubleshootingActivity;
import com.google.vr.vrcore.transition.TransitionViewActivity;

public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Activities whose foreground time is reported to the state machine. Matching uses isInstance,
     * so subclasses of these classes count too.
     */
    private static Class[] protectedActivities;
    private DaydreamManagerImpl daydreamManager;

    static {
        ActivityLifecycleTracker.class.getSimpleName();
    }

    static {
        ActivityLifecycleTracker.protectedActivities = new Class[]{
                DonPrepareActivity.class,
                VrDaydreamTroubleshootingActivity.class,
                PairingActivity.class, OtaActivity.class, TransitionViewActivity.class};
    }

    public ActivityLifecycleTracker(DaydreamManagerImpl daydreamManagerImpl) {
        this.daydreamManager = daydreamManagerImpl;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        // Resume and pause arrive in pairs for each activity, so enterDon and pauseDon bracket the
        // time a listed activity is in front.
        if (isProtectedActivity(activity)) {
            this.daydreamManager.transitionManager.donStateMachine.enterDon();
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        if (isProtectedActivity(activity)) {
            this.daydreamManager.transitionManager.donStateMachine.pauseDon();
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    /**
     * Linear scan that stops at the first class that matches. A null activity matches no class, so
     * the result is false.
     */
    private static boolean isProtectedActivity(Activity activity) {
        boolean protect = false;
        Class[] classes = ActivityLifecycleTracker.protectedActivities;
        int length = classes.length;

        for (int i = 0; i < length; i++) {
            if (classes[i].isInstance(activity)) {
                protect = true;
                break;
            }
        }

        return protect;
    }
}
