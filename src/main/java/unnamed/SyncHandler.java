/*
 * Keeps SyncService's set of latch listeners up to date from messages its clients send in.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.google.vr.vrcore.compositor.SyncService;

/**
 * Receives the clients' messages to SyncService: 0 registers msg.replyTo as a latch listener,
 * 1 unregisters it.
 */
public final class SyncHandler extends Handler {
    private final SyncService service;

    public SyncHandler(SyncService service) {
        // The no-argument Handler binds to the Looper of the thread that constructs it, so that
        // thread must have one.
        super();
        this.service = service;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // Both cases lock the service object, so changes to the listener collection cannot
                // interleave with other code that holds the same lock.
                synchronized (this.service) {
                    this.service.latchListeners.add(msg.replyTo);
                }
                return;
            case 1:
                synchronized (this.service) {
                    this.service.latchListeners.remove(msg.replyTo);
                }
                return;
            default:
                // Any other code goes to Handler's default handling, which ignores it.
                super.handleMessage(msg);
        }
    }
}
