/*
 * Delivers the result of one request to native code, identified by its sequence number.
 */
package unnamed;

import android.os.Bundle;

import com.google.vr.internal.lullaby.keyboard.InputClient;

public final class NativeResultRunnable implements Runnable {
    final NativeCallbackTarget target;
    final int sequenceNumber;
    final int status;
    final Bundle result;

    public NativeResultRunnable(NativeCallbackTarget target, int sequenceNumber, int status, Bundle result) {
        this.target = target;
        this.sequenceNumber = sequenceNumber;
        this.status = status;
        this.result = result;
    }

    @Override
    public final void run() {
        NativeCallbackTarget callbackTarget = this.target;
        // The sequence number, status and result bundle are forwarded unchanged, together with the
        // target's two native pointers.
        InputClient.nativeOnResult(callbackTarget.nativePointer, callbackTarget.callbackPointer, this.sequenceNumber, this.status, this.result);
    }
}
