package com.google.vr.vrcore.daydream;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import unnamed.BaseActivity;
import unnamed.FinishActivityTask;
import unnamed.InitBluetoothHost;
import unnamed.StringIds;

/**
 * Activity which enables Bluetooth and finishes with a result telling whether that worked.
 *
 * The sequence of events this activity uses is:
 * <ol>
 *   <li>{@link #onResume}: Register a receiver and {@link BluetoothAdapter#enable}.
 *      If Bluetooth is already enabled or enabling fails, go ahead and
 *      {@link #finishWithResult} now. Otherwise, Bluetooth state changes are delivered to the
 *      registered receiver.
 *   <li>{@link #finishWithResult}: Set the result and schedule finishing the activity.
 * </ol>
 */
public class InitBluetoothActivity extends BaseActivity {
    /**
     * Tag is the simple class name, so log lines read "InitBluetoothActivity".
     */
    private static final String TAG = InitBluetoothActivity.class.getSimpleName();

    /**
     * The start time of activity initialization, in {@link SystemClock#elapsedRealtime()}
     * milliseconds.
     */
    private long startTimeMillis;

    /** Handler instance to run delayed methods on the main thread. */
    public Handler handler;

    private BluetoothAdapter bluetoothAdapter;

    /**
     * One shared instance, so removeCallbacks in onPause matches whatever finishWithResult posted.
     */
    private final Runnable finishRunnable = new FinishActivityTask(this);

    /**
     * BroadcastReceiver which listens for the {@link BluetoothAdapter#ACTION_STATE_CHANGED} action.
     */
    private final BroadcastReceiver stateReceiver = new InitBluetoothHost(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(StringIds.initBluetoothLayout);

        // Bound to the main looper, so the finish task runs on the UI thread.
        handler = new Handler(Looper.getMainLooper());

        // An adapter already assigned is kept; otherwise the default adapter is fetched once per
        // creation.
        bluetoothAdapter =
            null != bluetoothAdapter ? bluetoothAdapter : BluetoothAdapter.getDefaultAdapter();

        // Disable the transition animation for this activity.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();

        startTimeMillis = SystemClock.elapsedRealtime();

        // Register a receiver for Bluetooth state changes
        IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        // Registered before enable() is called, so a state change caused by that call reaches the
        // receiver. It is unregistered in onPause, keeping registrations paired with resumes.
        registerReceiver(stateReceiver, filter);

        // An adapter that is already on sends no state-change broadcast, so the result is set here
        // instead.
        if (bluetoothAdapter.isEnabled()) {
            Log.w(TAG, "Bluetooth was already enabled.");
            finishWithResult(true);
        } else if (!bluetoothAdapter.enable()) {
            Log.e(TAG, "Failed to enable Bluetooth.");
            finishWithResult(false);
        }
    }

    /**
     * While paused the receiver is gone and no finish is pending. The next onResume re-checks
     * isEnabled(), which covers a change made in the meantime.
     */
    @Override
    protected void onPause() {

        // Cancel any pending finish
        handler.removeCallbacks(finishRunnable);

        // Cancel the broadcast receiver
        unregisterReceiver(stateReceiver);

        super.onPause();
    }

    /**
     * Sets a success or failure result and posts the finish task after a delay.
     *
     * The delay keeps the activity shown for about two seconds after it resumed,
     * and is at least 250ms.
     *
     * @param success Whether to finish the activity with the success result code
     *     or canceled result code; a failure is also logged.
     */
    public final void finishWithResult(boolean success) {

        // Specify if we successfully enabled Bluetooth or not
        setResult(success ? RESULT_OK : RESULT_CANCELED);

        // Enforce a lower bound on finished flow runtime to avoid appearing glitchy to the user.
        final long minDurationMillis = 2000;
        // startTimeMillis is reset on each resume. 600ms after resuming the delay is max(2000 -
        // 600, 250) = 1400ms; after 3000ms it is max(-1000, 250) = 250ms.
        final long finishDelay = Math.max(
            minDurationMillis - (SystemClock.elapsedRealtime() - startTimeMillis), 250);
        if (!success) {
            Log.e(TAG, "Failed to enable bluetooth. Finishing activity in "
                + finishDelay + "ms");
        }
        handler.postDelayed(finishRunnable, finishDelay);
    }

    /**
     * Converts a bluetooth adapter state to a human-friendly string.
     *
     * @param state One of {@link BluetoothAdapter#STATE_OFF},
     *        {@link BluetoothAdapter#STATE_TURNING_ON}, {@link BluetoothAdapter#STATE_ON}, or
     *        {@link BluetoothAdapter#STATE_TURNING_OFF}.
     * @return A string identifying the state, or a description of an unknown state.
     */
    public static String bluetoothStateToString(int state) {
        String stateString;
        switch (state) {
            case BluetoothAdapter.STATE_OFF:
                stateString = "STATE_OFF";
                break;
            case BluetoothAdapter.STATE_TURNING_ON:
                stateString = "STATE_TURNING_ON";
                break;
            case BluetoothAdapter.STATE_ON:
                stateString = "STATE_ON";
                break;
            case BluetoothAdapter.STATE_TURNING_OFF:
                stateString = "STATE_TURNING_OFF";
                break;
            default:
                // Any value outside the four adapter states is reported with its number rather
                // than rejected.
                stateString = "[Unknown Bluetooth state: " + state + "]";
                break;
        }
        return stateString;
    }
}
