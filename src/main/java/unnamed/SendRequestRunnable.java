/*
 * Builds a request bundle with the keys ServiceMessageHandler and RequestRunnable read, and queues
 * it on the client instead of sending it directly.
 */
package unnamed;

import android.os.Bundle;

import com.google.vr.internal.lullaby.keyboard.InputClient;

public final class SendRequestRunnable implements Runnable {
    final InputClient client;
    final int sequenceNumber;
    final Bundle payload;

    public SendRequestRunnable(InputClient client, int sequenceNumber, Bundle payload) {
        this.client = client;
        this.sequenceNumber = sequenceNumber;
        this.payload = payload;
    }

    @Override
    public final void run() {
        Bundle payload = this.payload;
        InputClient inputClient = this.client;
        Bundle data = new Bundle();
        data.putInt("type", 3);
        // No uid is set here; the service stamps the sender's uid when the message arrives.
        data.putString("client_id", inputClient.clientId);
        data.putInt("sequence_number", this.sequenceNumber);
        data.putBundle("payload", payload);
        data.putLong("timeout", 0L);
        inputClient.pendingQueue.offer(data);
    }
}
