/*
 * Delivers one notification event to native code through the target's pointers.
 */
package unnamed;

import android.os.Bundle;

import com.google.vr.internal.lullaby.keyboard.InputClient;

public final class NativeNotificationRunnable implements Runnable {
    final NativeCallbackTarget target;
    final int eventId;
    final Bundle payload;

    public NativeNotificationRunnable(NativeCallbackTarget target, int eventId, Bundle payload) {
        this.target = target;
        this.eventId = eventId;
        this.payload = payload;
    }

    @Override
    public final void run() {
        NativeCallbackTarget callbackTarget = this.target;
        // Passes both stored pointers, the event id, a fixed 0 in the place where
        // NativeResultRunnable passes a status, and the payload.
        InputClient.nativeOnNotification(callbackTarget.nativePointer, callbackTarget.callbackPointer, this.eventId, 0, this.payload);
    }
}
