/*
 * Carries one key-down event to the native renderer when the Runnable is run on whichever thread
 * it is queued to. It passes the key code plus the event's Unicode character, not the KeyEvent
 * itself.
 */
package unnamed;

import android.view.KeyEvent;

import com.google.vr.gvr.platform.android.VrAppRenderer;

final class KeyDownRunnable implements Runnable {
    final VrAppController host;
    final int keyCode;
    final KeyEvent keyEvent;

    public KeyDownRunnable(VrAppController vrAppController, int i, KeyEvent keyEvent2) {
        this.host = vrAppController;
        this.keyCode = i;
        this.keyEvent = keyEvent2;
    }

    @Override
    public final void run() {
        VrAppRenderer renderer = this.host.renderer;
        int i = this.keyCode;
        KeyEvent keyEvent = this.keyEvent;
        // Before initialization there is no valid native handle, so the key press is dropped.
        if (renderer.initialized) {
            renderer.nativeOnKeyDown(renderer.nativeHandle, i, keyEvent.getUnicodeChar());
        }
    }
}
