/*
 * Asks the service's client registry to recompute listener states when run;
 * ComponentChangeListener posts it after every component change.
 */
package unnamed;

import com.google.vr.vrcore.controller.ControllerService;

final class ControllerRefreshTask implements Runnable
{
    private final ControllerService service;

    @Override
    public final void run()
    {
        this.service.clientRegistry.updateListenerStates();
    }

    public ControllerRefreshTask(ControllerService service)
    {
        this.service = service;
    }
}
