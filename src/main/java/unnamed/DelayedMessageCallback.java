/*
 * Handler callback for CallbackScheduler's delayed messages. Message 0 carries a ScheduledRecord.
 * Under the scheduler's lock, it is removed with code 2 if it is still the pending record or is
 * null.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

final class DelayedMessageCallback implements Handler.Callback
{
    private CallbackScheduler owner;
    
    DelayedMessageCallback(final CallbackScheduler owner) {
        this.owner = owner;
    }
    
    public boolean handleMessage(final Message message) {
        boolean b = true;
        switch (message.what) {
            default:
                b = false;
                break;
            case 0:
                final ScheduledRecord record = (ScheduledRecord)message.obj;
                final CallbackScheduler owner = this.owner;
                synchronized (owner.lock) {
                    // A record that is no longer pending is ignored, so a late message cannot
                    // remove a newer request.
                    if (owner.pending == record || record == null) {
                        owner.removeRequest(record, 2);
                    }
                }
                break;
        }
        // Returning false for other message codes lets the Handler fall back to its own
        // handleMessage.
        return b;
    }
}
