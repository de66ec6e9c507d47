/*
 * Handler.Callback for the looper of a ThermalWarningMonitor. Message 1 runs a thermal check and
 * schedules the next one ten seconds later, for as long as monitor.running is set. Message 2
 * cancels the warning notification.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

/**
 * Handles the periodic check and cancel messages of a {@link ThermalWarningMonitor}.
 */
final class ThermalMessageHandler implements Handler.Callback {

    private ThermalWarningMonitor monitor;

    ThermalMessageHandler(ThermalWarningMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1: // periodic check
                if (monitor.running.get()) {
                    monitor.checkThermalState();
                    // Removing pending 1 messages before sending a new one leaves a single queued
                    // check from this path, so the checks do not multiply. Clearing running stops
                    // the chain at the next message.
                    monitor.handler.removeMessages(1);
                    monitor.handler.sendEmptyMessageDelayed(1, 10 * 1000);
                }
                break;
            case 2: // cancel the warning
                monitor.cancelWarning();
                break;
            default:
                // Any message code other than 1 or 2 throws.
                throw new IllegalStateException(
                        "Unknown message type " + msg.what + ", please fix your code.");
        }

        // Returning true marks the message as handled, so the Handler does not pass it to its own
        // handleMessage.
        return true;
    }
}
