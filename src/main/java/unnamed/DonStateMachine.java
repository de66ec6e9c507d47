/*
 * Tracks whether the phone is out of the viewer, running DON (active or paused) or in the viewer
 * with VR on or off, as one int state from 0 to 4. Public calls are synchronized and go through
 * setState, which reschedules the two timeout runnables on a main-looper handler and logs VR
 * session start and end. A paused DON falls back to not-in-viewer after 3 s, and VR-off falls back
 * after at least 5 s, where a requested Bluetooth disable also happens. The timeout runnables call
 * handleDonTimeout and handleVrModeTimeout, which recheck the state before acting.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.google.common.logging.nano.ControllerEvent;
import com.google.vr.vrcore.application.VrCoreApplication;

public class DonStateMachine {
    private static final String TAG = DonStateMachine.class.getSimpleName();
    /**
     * Set by requestBluetoothDisable and cleared only by handleVrModeTimeout; no other transition
     * resets it.
     */
    private boolean bluetoothDisablePending = false;

    /**
     * 0 not in viewer, 1 DON active, 2 DON paused, 3 in viewer with VR on, 4 in viewer with VR
     * off; states 3 and 4 make up a VR session.
     */
    private int state = 0;
    /**
     * Last reported VR mode; it chooses between states 3 and 4 on entering the viewer or when it
     * changes while in one of them.
     */
    private boolean vrModeEnabled;
    private VrCoreApplication app;
    /**
     * Main-looper handler, so the timeout runnables run on the main thread and then take this
     * object's lock.
     */
    private final Handler handler;

    /**
     * Invoked upon VR mode timeout after the phone has exited VR mode.
     */
    private final Runnable vrModeTimeoutTask = new VrModeTimeoutTask(this);
    /**
     * Invoked upon the DON timeout (waiting for DON to complete)
     */
    private final Runnable donTimeoutTask = new DonTimeoutTask(this);

    /**
     * Time in elapsed realtime at which the current VR session was started.
     */
    private long vrSessionStartMillis = -1;
    /**
     * Time in elapsedRealTime at which the current VR-off mode time out will expire.
     */
    private long vrModeTimeoutTime = -1;

    public DonStateMachine(VrCoreApplication app) {
        this.app = app;
        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Enters the DON process.
     */
    public final synchronized void enterDon() {
        // From any state, including 2 or 4, this moves to 1, and the reschedule in setState
        // cancels any pending timeout because state 1 posts none.
        setState(1);
    }

    /**
     * Pauses the DON process if one is in progress.
     */
    public final synchronized void pauseDon() {
        // Only states 1 and 2 can pause; pausing while already paused leaves the state as is, so
        // the 3 s DON timeout is not restarted.
        if (this.state != 2 && this.state != 1) {
            String stateName = String.valueOf(stateName(this.state));
            if (stateName.length() != 0) {
                "Ignoring DON pause: DON not in progress: ".concat(stateName);
            } else {
                new String("Ignoring DON pause: DON not in progress: ");
            }
        } else {
            setState(2);
        }
    }

    /**
     * @param inViewer True if this device is in a cardboard viewer, false otherwise
     */
    public final synchronized void setInViewer(boolean inViewer) {
        if (inViewer) {
            // Example: vrModeEnabled true gives state 3 with no timeout; false gives state 4,
            // which posts the VR-off timeout.
            setState(this.vrModeEnabled ? 3 : 4);
        } else {
            // Leaving the viewer goes straight to 0 from any state, ending a VR session if one was
            // started.
            setState(0);
        }
    }

    public final synchronized void setVrModeEnabled(boolean enabled) {
        // Repeat calls with the same value do nothing; a real change is stored even outside the
        // viewer, for the next setInViewer(true).
        if (this.vrModeEnabled != enabled) {
            String vrModeMessage = enabled ? "enabled" : "disabled";
            if (vrModeMessage.length() != 0) {
                vrModeMessage = "VR mode ".concat(vrModeMessage);
            } else {
                vrModeMessage = new String("VR mode ");
            }
            this.vrModeEnabled = enabled;
            // Only switches between 3 and 4; a change during DON or outside the viewer must not
            // move the state.
            if (isInVrMode()) {
                setState(enabled ? 3 : 4);
            } else {
                String stateName = String.valueOf(stateName(this.state));
                if (stateName.length() != 0) {
                    "Ignored VR mode state change. Not in viewer. ".concat(stateName);
                } else {
                    new String("Ignored VR mode state change. Not in viewer. ");
                }
            }
        }
    }

    /**
     * Sets the VR-off timeout to 15 seconds from now and reschedules the timeouts. Used only
     * when state==STATE_IN_VIEWER_VR_OFF.
     */
    public final synchronized void extendVrModeTimeout() {
        // The deadline is kept outside state 4 too; the next entry into 4 uses it unless state 3
        // comes first and resets it to -1.
        this.vrModeTimeoutTime = SystemClock.elapsedRealtime() + 15000;
        scheduleTimeouts();
    }

    public final synchronized boolean isDonInProgress() {
        return this.state == 1 || this.state == 2;
    }

    /**
     * @return True if either actually or virtually in VR mode.
     */
    public final synchronized boolean isInVrMode() {
        return this.state == 4 || this.state == 3;
    }

    public final synchronized void requestBluetoothDisable() {
        this.bluetoothDisablePending = true;
    }

    // Called when STATE_DON_PAUSED times out
    final synchronized void handleDonTimeout() {
        // Rechecks the state, so a run that finds DON no longer paused changes nothing beyond a
        // logged warning.
        if (checkExpectedState("handleDonTimeout", 2)) {
            setState(0);
        }
    }

    // Called when STATE_IN_VIEWER_VR_OFF times out
    final synchronized void handleVrModeTimeout() {
        if (checkExpectedState("handleVrModeTimeout", 4)) {
            setState(0);
            // The Bluetooth disable happens after the state is reset to 0, and only in this
            // timeout path.
            if (this.bluetoothDisablePending) {
                BluetoothAdapter.getDefaultAdapter().disable();
                this.bluetoothDisablePending = false;
            }
        }
    }

    /**
     * Changes the state, reschedules the timeouts and logs VR session start and end, if the
     * state has actually changed.
     */
    private final void setState(int newState) {
        // Same-state calls return early, so they neither reschedule timeouts nor log session
        // events.
        if (this.state != newState) {
            String oldStateName = String.valueOf(stateName(this.state));
            String newStateName = String.valueOf(stateName(newState));
            new StringBuilder(
                    (((String.valueOf(oldStateName).length() + 22) + String.valueOf(newStateName).length())
                            + 0)).append("DON state change ").append(oldStateName).append(" --> ")
                    .append(newStateName);
            int oldState = this.state;
            this.state = newState;
            // Entering VR-on drops any extended deadline, so a later VR-off gets the 5 s minimum
            // unless extended again.
            if (this.state == 3) {
                this.vrModeTimeoutTime =
                        -1;
            }
            scheduleTimeouts();
            // A session starts on entering 3 or 4 from a non-VR state; moving between 3 and 4
            // keeps the start time, and the session ends only on reaching state 0.
            if (!isVrState(oldState) && isVrState(this.state)) {
                this.vrSessionStartMillis = SystemClock.elapsedRealtime();
                this.app.componentRegistry.logEvent(7253);
            } else if (this.state == 0 && this.vrSessionStartMillis != -1) {
                long duration = SystemClock.elapsedRealtime() - this.vrSessionStartMillis;
                new StringBuilder(50).append("End of VR session, duration ").append(duration)
                        .append("ms");
                this.vrSessionStartMillis = -1;
                ControllerEvent controllerEvent = new ControllerEvent();
                controllerEvent.durationMillis = duration;
                this.app.componentRegistry.logEvent(7254, controllerEvent);
            }
        }
    }

    /**
     * Schedules timeouts for the VR mode timeout tasks.
     */
    private final void scheduleTimeouts() {
        // Both tasks are removed first, so at most one timeout is pending and it matches the
        // current state.
        this.handler.removeCallbacks(this.vrModeTimeoutTask);
        this.handler.removeCallbacks(this.donTimeoutTask);
        if (this.state == 2) {
            this.handler.postDelayed(this.donTimeoutTask, 3000);
        } else if (this.state == 4) {
            // A deadline of -1 gives a negative difference and thus 5000 ms; 15000 ms left gives
            // 15000.
            long delayMillis =
                    Math.max(5000, this.vrModeTimeoutTime
                            - SystemClock.elapsedRealtime());
            new StringBuilder(39).append("Will time out in ").append(delayMillis).append(
                    "ms");
            this.handler.postDelayed(this.vrModeTimeoutTask, delayMillis);
        }
    }

    private static boolean isVrState(int state) {
        return state == 3 || state == 4;
    }

    /**
     * Returns true on the first match; otherwise logs the actual and expected state names and
     * returns false.
     */
    private final boolean checkExpectedState(String callingMethod, int... expectedStates) {
        boolean expected = false;
        for (int expectedState : expectedStates) {
            if (this.state == expectedState) {
                expected = true;
                return expected;
            }
        }
        StringBuilder builder = new StringBuilder();
        builder.append("Unexpected state ").append(stateName(this.state)).append(" in ").append(
                callingMethod).append("Expected one of: ");
        for (int expectedState : expectedStates) {
            builder.append(" ").append(stateName(expectedState));
        }
        Log.w(TAG, builder.toString());
        return expected;
    }

    /**
     * Returns a human-readable state name given an int state.
     */
    private static String stateName(int state) {
        String stateName;
        switch (state) {
            case 0:
                stateName = "STATE_NOT_IN_VIEWER";
                break;
            case 1:
                stateName = "STATE_DON_ACTIVE";
                break;
            case 2:
                stateName = "STATE_DON_PAUSED";
                break;
            case 3:
                stateName = "STATE_IN_VIEWER_VR_ON";
                break;
            case 4:
                stateName = "STATE_IN_VIEWER_VR_OFF";
                break;
            default:
                stateName =
                        new StringBuilder(28).append("[Unknown state: ").append(state)
                                .append("]").toString();
                break;
        }
        return stateName;
    }
}
