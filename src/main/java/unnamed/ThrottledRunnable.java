/*
 * Runs the wrapped task only if its handler is not cancelled when the task executes, so tasks
 * queued before cancel are dropped.
 */
package unnamed;

final class ThrottledRunnable implements Runnable {

    private ThrottledHandler owner;
    private Runnable task;

    ThrottledRunnable( ThrottledHandler owner, Runnable task )
    {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void run()
    {
        if ( !owner.cancelled )
        {
            task.run();
        }
    }
}
