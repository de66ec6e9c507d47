/*
 * Starts a fresh binding from the client to its input service.
 */
package unnamed;

import android.content.Intent;
import android.os.Messenger;

import com.google.vr.internal.lullaby.keyboard.InputClient;

public final class BindServiceRunnable implements Runnable {
    final InputClient client;

    public BindServiceRunnable(InputClient client) {
        this.client = client;
    }

    @Override
    public final void run() {
        InputClient client = this.client;
        // Each bind installs a new reply Messenger and clears the outgoing queue and buffered
        // responses, so nothing left from an earlier connection is sent or dispatched on the new
        // one.
        client.replyMessenger = new Messenger(new ReplyHandler(client));
        this.client.pendingQueue.clear();
        this.client.pendingResponses.clear();
        Intent intent = new Intent();
        intent.setComponent(this.client.serviceName);
        // Flag 1 is Context.BIND_AUTO_CREATE, so the service is created if it is not running; the
        // binding goes through the application context.
        this.client.appContext.getApplicationContext().bindService(intent, this.client.serviceConnection, 1);
    }
}
