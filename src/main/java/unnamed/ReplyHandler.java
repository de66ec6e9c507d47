/*
 * Accepts only responses (what 3) and notifications (what 4) that are newer than anything the
 * client has already seen, and hands them to the client's pending responses.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.google.vr.internal.lullaby.keyboard.InputClient;

/**
 * Private message handler for the Messenger we provide to the input service to send us responses.
 */
final class ReplyHandler extends Handler {
    final InputClient client;

    public ReplyHandler(InputClient client) {
        this.client = client;
    }

    @Override
    public final void handleMessage(Message message) {
        int callback = InputClient.NONE;
        if(message.what == 3 || message.what == 4) {
            Bundle data = (Bundle)message.obj;
            // The message code is written into the bundle as type, so the bundle itself records
            // which kind it is.
            data.putInt("type", message.what);
            int sequenceNumber = data.getInt("sequence_number");

            if(message.what == 3) {
                // Stale or duplicate responses are dropped: with lastSequence 7, a response
                // numbered 7 is ignored and one numbered 8 is queued.
                if(this.client.lastSequence >= sequenceNumber)
                    return;
            } else if(message.what == 4) {
                int notificationSequence = data.getInt("notification_sequence_number");
                // Notifications are filtered by their own counter, independent of the request
                // sequence.
                if(this.client.lastNotificationSequence >= notificationSequence)
                    return;
            } else
                return;

            this.client.pendingResponses.add(data);
            // Accepted data is queued and dispatch is attempted right away.
            this.client.dispatchPendingResponses();
        } else
            super.handleMessage(message);
    }
}
