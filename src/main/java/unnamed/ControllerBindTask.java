/*
 * Sends a controller's current battery level and charging state to its registered clients as one
 * event when run.
 */
package unnamed;

import com.google.vr.vrcore.controller.ControllerService;

public final class ControllerBindTask implements Runnable
{
    private final ControllerService service;
    private final String            controllerId;

    @Override
    public final void run()
    {
        ControllerService   service      = this.service;
        String              controllerId = this.controllerId;

        // Called before controllerStates is read. controllerId must have an entry there, since
        // both values are read from it with no null check.
        service.checkWorkThread();
        ControllerEventMessageFactory batteryEvent = ControllerMath.makeBatteryEvent(
                ( (ControllerState)service.controllerStates.get( controllerId ) ).getBatteryLevel(),
                ( (ControllerState)service.controllerStates.get( controllerId ) ).isCharging() );
        // makeBatteryEvent can return null, and then nothing is dispatched.
        if (batteryEvent != null) {
            service.clientRegistry.dispatchEvent(controllerId, batteryEvent);
        }
    }

    public ControllerBindTask(ControllerService service, String controllerId) {
        this.service = service;
        this.controllerId = controllerId;
    }
}
