package unnamed;

import android.content.Intent;

import com.google.vr.vrcore.modules.sysui.critical.message.SystemMessage;

/**
 * Cancels the system message whose id a CANCEL_SYSTEM_MESSAGE broadcast names: the shown one fades
 * out, a queued one is dropped.
 */
public final class CancelMessageAction implements IntentActionHandler {
    private final SystemMessage message;

    public CancelMessageAction(SystemMessage message) {
        this.message = message;
    }

    @Override
    public final void onIntentAction(String action, Intent intent) {
        int id = intent.getIntExtra("SYSTEM_MESSAGE_EXTRA_ID", 0);
        if (message.currentMessage != null && message.currentMessage.id == id) {
            message.cancelMessage();
        }
        SystemMessageRecord queued = (SystemMessageRecord) message.messagesById.remove(id);
        if (queued != null) {
            message.pendingMessages.remove(queued);
        }
    }
}
