/*
 * Receives logged events over binder and passes each one to the owner's AppInfoClient. It logs a
 * bare event code when no ControllerEvent is attached and logs the code with the event otherwise.
 */
package unnamed;

import com.google.common.logging.nano.ControllerEvent;

final class LoggingServiceStubImpl extends LoggingServiceStub
{
    private LoggingClient owner;
    
    LoggingServiceStubImpl(final LoggingClient owner) {
        this.owner = owner;
    }
    
    @Override
    public final void logEvent(final VrEvent vrEvent) {
        // A null event is dropped silently, so a batch skips null entries, and a null array logs
        // nothing.
        if (vrEvent != null) {
            final int eventCode = vrEvent.eventCode;
            final ControllerEvent event = vrEvent.event;
            if (event == null) {
                this.owner.connector.logEvent(eventCode);
            }
            else {
                this.owner.connector.logEvent(eventCode, event);
            }
        }
    }
    
    @Override
    public final void logEvents(final VrEvent[] array) {
        if (array != null) {
            for (int i = 0; i < array.length; ++i) {
                this.logEvent(array[i]);
            }
        }
    }
}
