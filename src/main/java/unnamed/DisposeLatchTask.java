/*
 * Destroys the controller manager on the work queue, then counts down the latch ShutdownReceiver
 * waits on, so its onReceive can return before the one-second timeout.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;

final class DisposeLatchTask implements Runnable
{
    private final ShutdownReceiver holder;
    private final CountDownLatch   latch;

    @Override
    public final void run()
    {
        ShutdownReceiver holder = this.holder;
        CountDownLatch   latch  = this.latch;
        holder.service.destroyControllerManager();
        latch.countDown();
    }

    public DisposeLatchTask(ShutdownReceiver holder, CountDownLatch latch)
    {
        this.holder = holder;
        this.latch = latch;
    }
}
