/*
 * Calls updateListenerStates on the service's client registry when run, the same single step
 * ControllerRefreshTask performs.
 */
package unnamed;

import com.google.vr.vrcore.controller.ControllerService;

public final class ControllerResetTask implements Runnable
{
    private final ControllerService service;

    @Override
    public final void run()
    {
        this.service.clientRegistry.updateListenerStates();
    }

    public ControllerResetTask(ControllerService service)
    {
        this.service = service;
    }
}
