/*
 * Pairs a handler with the two native pointers that NativeNotificationRunnable and
 * NativeResultRunnable pass back to InputClient's native entry points.
 */
package unnamed;

import android.os.Handler;

public final class NativeCallbackTarget implements NativeCallback {
    public final Handler handler;
    final long nativePointer;
    final long callbackPointer;

    public NativeCallbackTarget(Handler handler, long nativePointer, long callbackPointer) {
        super();
        this.handler = handler;
        this.nativePointer = nativePointer;
        this.callbackPointer = callbackPointer;
    }
}
