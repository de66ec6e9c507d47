/*
 * Reports that a transition finished, either by sending a PendingIntent or by calling a binder
 * callback. complete() prefers the pending intent and uses the callback only when no intent was
 * given, returning true if the chosen path succeeded and false after logging a cancelled intent or
 * a remote failure.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.RemoteException;
import android.util.Log;

public class TransitionResultCallback {
    private static final String TAG = TransitionResultCallback.class.getSimpleName();

    final PendingIntent pendingIntent;
    private final ITransitionCallbacks callback;

    /**
     * Builds the intent-only form; the null callback is never reached while the intent is
     * non-null.
     */
    public static TransitionResultCallback forPendingIntent(PendingIntent pi) {
        return new TransitionResultCallback(pi, null);
    }

    TransitionResultCallback(PendingIntent pendingIntent, ITransitionCallbacks callback) {
        this.pendingIntent = pendingIntent;
        this.callback = callback;
    }

    public final boolean complete() {
        boolean result = true;
        if (pendingIntent != null) {
            try {
                pendingIntent.send();
                return result;
            } catch (PendingIntent.CanceledException e) {
                String valueOf = String.valueOf(e);
                int length = String.valueOf(valueOf).length() + 41;
                Log.e(TAG,
                        new StringBuilder(length).append("Could not send pending intent, received: ")
                                .append(valueOf).toString());
            }
        } else {
            // Reached only when pendingIntent is null, so callback must then be non-null.
            try {
                callback.onTransitionComplete();
                return result;
            } catch (RemoteException e) {
                String valueOf = String.valueOf(e);
                int length = String.valueOf(valueOf).length() + 41;
                Log.e(TAG,
                        new StringBuilder(length)
                                .append("Could not complete transition, received: ").append(valueOf)
                                .toString());
            }
        }
        return false;
    }
}
