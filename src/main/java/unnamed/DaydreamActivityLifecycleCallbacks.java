/*
 * Reports to the manager's session state tracker whenever an activity from a fixed list of classes
 * is resumed or paused. Each callback first checks the activity against that list. A resume passes
 * 0 and a pause passes 1 to onStateChanged, and every other lifecycle event is ignored. The chain
 * manager.sessionManager.stateTracker is read again on each call rather than cached, so it must
 * already be set up when a tracked activity first resumes or pauses.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.vr.vrcore.daydream.ControllerTurnOnActivity;
import com.google.vr.vrcore.daydream.ControllerUpdateActivity;
import com.google.vr.vrcore.daydream.DaydreamManagerImpl;
import com.google.vr.vrcore.daydream.DonPairingActivity;
import com.google.vr.vrcore.daydream.DonPrepareActivity;
import com.google.vr.vrcore.daydream.VrDaydreamTroubleshootingActivity;
import com.google.vr.vrcore.transition.TransitionViewActivity;

public final class DaydreamActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    /**
     * The classes are matched with Class.isInstance, so subclasses of these activities are tracked
     * too. Adding a class here is all it takes for it to be reported.
     */
    static final Class[] trackedActivities = new Class[]{DonPrepareActivity.class, VrDaydreamTroubleshootingActivity.class, ControllerTurnOnActivity.class, DonPairingActivity.class, ControllerUpdateActivity.class, TransitionViewActivity.class};
    final DaydreamManagerImpl manager;

    public DaydreamActivityLifecycleCallbacks(DaydreamManagerImpl daydreamManagerImpl) {
        this.manager = daydreamManagerImpl;
    }

    /**
     * Scans trackedActivities in order and stops at the first match. A null activity gives false,
     * because isInstance(null) is false.
     */
    private static final boolean isTrackedActivity(Activity activity) {
        for (Class trackedActivity : trackedActivities) {
            if (trackedActivity.isInstance(activity)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        if (isTrackedActivity(activity)) {
            this.manager.sessionManager.stateTracker.onStateChanged(1);
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        if (isTrackedActivity(activity)) {
            this.manager.sessionManager.stateTracker.onStateChanged(0);
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstance) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle savedIntanceState) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }
}
