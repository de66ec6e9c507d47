/*
 * Asks the client to send the messages it has queued, on whichever thread this runnable is posted
 * to.
 */
package unnamed;

import com.google.vr.internal.lullaby.keyboard.InputClient;

public final class ConnectRunnable implements Runnable {
    final InputClient client;

    public ConnectRunnable(InputClient client) {
        this.client = client;
    }

    @Override
    public final void run() {
        this.client.sendQueuedMessages();
    }
}
