/*
 * Per-client state the service keeps for each registered id.
 */
package unnamed;

import android.os.Messenger;

final class ClientRecord {
    public final int uid;
    public final Messenger messenger;
    /**
     * Stays -1 until a request is answered; NotificationRunnable sends it as the sequence number.
     */
    public int lastSequence = -1;
    /**
     * Post-incremented for each notification, so the first one carries 0.
     */
    public int notificationSequence = 0;

    public ClientRecord(int uid, Messenger messenger){
        this.uid = uid;
        this.messenger = messenger;
    }
}
