/*
 * Builds the exit-flow scene nodes and runs the VR exit. The constructor links root to background,
 * and background to the label and back button, then enables the flow at once. Enabling arms the
 * OrientationExitController. The exit then ends on the first of three triggers: a valid
 * orientation after a 3-second delay, the delayed check, or the close button. Disabling or an
 * error ends the exit with exitVr false. The controller's exiting flag makes arming and finishing
 * each happen once per run.
 */
package unnamed;

import android.os.SystemClock;

import com.google.vr.ndk.base.GvrLayout;
import com.google.vr.vrcore.daydream.MetaworldActivity;

import java.util.concurrent.TimeUnit;

public class ExitFlow extends NoOpStateListener {
    static final String TAG = ExitFlow.class.getSimpleName();
    /**
     * 3000 ms. Orientation events that arrive within this time after enabling are ignored.
     */
    static final long EXIT_DELAY_MILLIS = TimeUnit.SECONDS.toMillis(3);
    private final NativeEventTarget rootNode;
    public final NativeEventTarget labelNode;
    public final NativeEventTarget backButtonNode;
    private final OrientationExitController orientationController;

    public ExitFlow(long entityId, MetaworldActivity activity, GvrLayout layout) {
        this.rootNode = NativeEventTarget.create(entityId, "exitflow/root");
        this.labelNode = NativeEventTarget.create(entityId, "exitflow/label");
        this.backButtonNode = NativeEventTarget.create(entityId, "exitflow/back-button");
        NativeEventTarget backgroundNode = NativeEventTarget.create(entityId, "exitflow/background");

        backgroundNode.addChildEntity(this.labelNode);
        backgroundNode.addChildEntity(this.backButtonNode);
        this.rootNode.addChildEntity(backgroundNode);
        this.orientationController = new OrientationExitController(activity, layout);
        this.onStateChanged(true);
    }

    @Override
    public final void onStateChanged(boolean enabled) {
        if (enabled) {
            this.rootNode.sendNamedEvent("lull::EnableEvent");

            OrientationExitController controller;

            // Arms only when the controller is not already exiting, so a repeated enable neither
            // posts a second check nor moves the deadline. The EnableEvent is still sent each
            // time.
            if (!(controller = this.orientationController).exiting) {
                controller.exiting = true;
                controller.detector.enable();
                // Set before the check is posted, so orientation events that reach the controller
                // before the deadline are rejected.
                controller.notBeforeMillis = SystemClock.elapsedRealtime() + EXIT_DELAY_MILLIS;
                controller.layout.postDelayed(new OrientationCheckTask(controller),
                        EXIT_DELAY_MILLIS);
                controller.layout.getUiLayout().setCloseButtonListener(new CloseButtonTask
                        (controller));
            }
        } else {
            // finishExit returns early when no exit is running, so disabling an idle flow only
            // sends the DisableEvent.
            this.orientationController.finishExit(false);
            this.rootNode.sendNamedEvent("lull::DisableEvent");
        }
    }

    @Override
    public final void onError() {
        this.orientationController.finishExit(false);
    }
}
