package unnamed;

import com.google.vr.internal.lullaby.Event;

/**
 * Finishes the exit flow without confirmation when the back button is clicked.
 */
final class ExitEventListener implements EventListener {

    private OrientationExitListener timeoutListener;

    ExitEventListener(OrientationExitListener timeoutListener) {
        this.timeoutListener = timeoutListener;
    }

    @Override
    public final void onEvent(Event backClickedEvent) {
        // A back click ends the flow unconfirmed; it does nothing if the flow has already
        // finished.
        timeoutListener.finishExitFlow(false);
    }
}
