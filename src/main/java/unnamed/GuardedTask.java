/*
 * Runs the wrapped task only if its CancelableHandler owner is not cancelled at the moment of
 * execution; the volatile flag is read at run time, not when the task is posted.
 */
package unnamed;

 final class GuardedTask implements Runnable {
  final CancelableHandler owner;
  final Runnable task;

  public GuardedTask(CancelableHandler owner, Runnable task) {
    this.owner = owner;
    this.task = task;
  }

  @Override
  public final void run() {
    if (!owner.cancelled) {
      task.run();
    }
  }
}
