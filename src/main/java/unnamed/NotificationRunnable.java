/*
 * Runs on the service worker thread and pushes one notification Bundle to a registered client over
 * its Messenger.
 */
package unnamed;

import android.os.Bundle;
import android.os.Message;
import android.os.RemoteException;

final class NotificationRunnable implements Runnable {
    final BaseInputService service;
    final String clientId;
    final int uid;
    final Bundle payload;

    public NotificationRunnable(BaseInputService service, String clientId, int uid, Bundle payload) {
        this.service = service;
        this.clientId = clientId;
        this.uid = uid;
        this.payload = payload;
    }

    @Override
    public final void run() {
        BaseInputService inputService = this.service;
        String clientId = this.clientId;
        int uid = this.uid;
        Bundle payload = this.payload;
        ClientRecord clientRecord = (ClientRecord) inputService.clients.get(clientId);
        // Unknown client ids and uid mismatches drop the notification silently.
        if(clientRecord != null && clientRecord.uid == uid) {
            Bundle response = new Bundle();
            response.putInt("type", 4);
            // Carries the sequence number of the last answered request, -1 before any, which
            // SequenceComparator uses as the primary sort key.
            response.putInt("sequence_number", clientRecord.lastSequence);
            // Post-increment: the first notification sends 0 and leaves 1 for the next.
            response.putInt("notification_sequence_number", clientRecord.notificationSequence++);
            response.putInt("error", 0);
            response.putBundle("payload", payload);
            try {
                clientRecord.messenger.send(Message.obtain(null, 4, 0, 0, response));
            } catch (RemoteException unused) {
                // A failed send drops the client's record, which can trigger onNoClients if it was
                // the last one.
                inputService.removeClient(clientId, uid);
            }
        }
    }
}
