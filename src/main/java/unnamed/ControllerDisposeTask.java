/*
 * Destroys the service's controller manager when run, then releases one waiter on the latch.
 */
package unnamed;

import com.google.vr.vrcore.controller.ControllerService;

import java.util.concurrent.CountDownLatch;

public final class ControllerDisposeTask implements Runnable
{
    private final CountDownLatch      latch;
    private final ControllerService service;

    @Override
    public final void run()
    {
        ControllerService service = this.service;
        CountDownLatch    latch   = this.latch;
        service.destroyControllerManager();
        // Counted down only after destroyControllerManager returns, so if that throws, the latch
        // is never released by this task.
        latch.countDown();
    }

    public ControllerDisposeTask( ControllerService service, CountDownLatch latch )
    {
        this.service = service;
        this.latch = latch;
    }
}
