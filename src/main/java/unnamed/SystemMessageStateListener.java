package unnamed;

import com.google.vr.internal.lullaby.Event;
import com.google.vr.vrcore.modules.sysui.critical.message.SystemMessage;

/**
 * Runs when the shown system message has finished hiding: the next queued message is shown, or,
 * with none left, the message's overlay request 1 is given up.
 */
public final class SystemMessageStateListener implements EventListener {
    private final SystemMessage message;

    public SystemMessageStateListener(SystemMessage message) {
        this.message = message;
    }

    @Override
    public final void onEvent(Event event) {
        message.showNext();
        if (message.currentMessage == null) {
            message.overlayApp.releaseRequest(1);
        }
    }
}
