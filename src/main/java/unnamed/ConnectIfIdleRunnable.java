/*
 * Wakes the client's waiters only when it has nothing pending; with a pending count above zero the
 * run does nothing.
 */
package unnamed;

import com.google.vr.internal.lullaby.keyboard.InputClient;

public final class ConnectIfIdleRunnable implements Runnable {
    final InputClient client;

    public ConnectIfIdleRunnable(InputClient client) {
        super();
        this.client = client;
    }

    @Override
    public final void run() {
        if(this.client.getPendingCount() == 0) {
            this.client.wakeWaiters();
        }
    }
}
