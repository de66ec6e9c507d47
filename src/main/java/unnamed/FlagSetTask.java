/*
 * Sets the target FlagHolder's flag to true when run, for deferred execution.
 */
package unnamed;

final class FlagSetTask implements Runnable
{
    final FlagHolder target;

    public FlagSetTask(FlagHolder target)
    {
        this.target = target;
    }

    @Override
    public final void run()
    {
        this.target.setFlag(true);
    }
}
