/*
 * Drives one exit flow that VrPaymentsApiImpl.registerCallback arms by setting exitPending and a
 * deadline. Three paths end the flow, and all of them reach finishExitFlow: turning the device
 * after the deadline, ExitTimeoutRunnable firing while the device is already turned, and the
 * back-click event through ExitEventListener. finishExitFlow then tears down the entity, the
 * orientation sensor and the back-click connection, and reports the result to the callback.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.os.SystemClock;
import android.view.OrientationEventListener;

import com.google.vr.internal.lullaby.Dispatcher;
import com.google.vr.internal.lullaby.HashValue;
import com.google.vr.vrcore.payments.NativeVrPayments;

import java.util.concurrent.TimeUnit;

/**
 * Orientation listener used during the exit flow. Calls {@link #finishExitFlow(boolean)} once the
 * reported orientation is within 45 degrees of 0 (or unknown) and the deadline has passed.
 */
final class OrientationExitListener extends OrientationEventListener {

    /**
     * 3000 ms. Both the orientation deadline and the delay of the timeout runnable posted in
     * registerCallback use this value.
     */
    static final long TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(3);

    final NativeEventTarget entityRoot;
    final HashValue eventHash;
    final Dispatcher dispatcher;
    /**
     * Bound to the main looper, so the timeout runnable posted here always runs on the main
     * thread.
     */
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    long exitDeadlineMillis;
    private final VrPaymentsCallback exitCallback;

    boolean exitPending;
    boolean isUpsideDown;

    private OrientationExitListener(Context context,
                            Dispatcher dispatcher,
                            VrPaymentsCallback exitCallback,
                            NativeEventTarget entityRoot,
                            HashValue eventHash) {
        super(context);
        this.dispatcher = dispatcher;
        this.exitCallback = exitCallback;
        this.entityRoot = entityRoot;
        this.eventHash = eventHash;
    }

    public OrientationExitListener(Context context,
                                   NativeVrPayments payments,
                                   VrPaymentsCallback exitCallback) {
        this(context,
                payments.dispatcher,
                exitCallback,
                NativeEventTarget.create(payments.nativeHandle, "payments_entities/exitflow_root"),
                new HashValue("BackClicked"));
    }

    /**
     * Clearing exitPending before any other work makes only the first of the three finishing paths
     * report, and later calls return at once. The result code is 2 when the user turned the device
     * and 3 when back was clicked.
     */
    final void finishExitFlow(boolean userConfirmed) {
        if (!exitPending) {
            return;
        }
        exitPending = false;
        disable();

        entityRoot.sendNamedEvent("lull::DestroyEntityEvent");
        dispatcher.disconnect(this, eventHash);

        int resultCode = userConfirmed ? 2 : 3;
        try {
            exitCallback.onResult(resultCode, null);
        } catch (RemoteException e) {
            // A failed remote callback is rethrown unchecked, so it propagates to whichever caller
            // ended the flow.
            throw new RuntimeException(e);
        }
    }

    @Override
    public final void onOrientationChanged(int orientation) {
        // For example, orientation 10 gives |10-180| = 170 > 135, so the device counts as turned.
        // Orientation 45 gives exactly 135, so it does not. The unknown value -1 gives 181 and
        // counts as turned. The flag is stored even before the deadline so ExitTimeoutRunnable can
        // act on it later.
        isUpsideDown = Math.abs(orientation - 180) > 135;
        if (isUpsideDown && SystemClock.elapsedRealtime() >= exitDeadlineMillis) {
            finishExitFlow(true);
        }
    }
}
