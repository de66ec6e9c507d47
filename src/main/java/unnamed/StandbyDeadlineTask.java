/*
 * Sets the service's timeout deadline to 15 seconds after now on the elapsedRealtime clock; for
 * example, 100000 becomes 115000.
 */
package unnamed;

import android.os.SystemClock;

import com.google.vr.vrcore.controller.ControllerService;

public final class StandbyDeadlineTask implements Runnable
{
    private final ControllerService service;

    @Override
    public final void run()
    {
        this.service.timeoutDeadline = SystemClock.elapsedRealtime() + 15000L;
    }

    public StandbyDeadlineTask(ControllerService service)
    {
        this.service = service;
    }
}
