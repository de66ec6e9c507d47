/*
 * Runs a deferred callback by passing the holder's stored argument to the holder's stored
 * callback.
 */
package unnamed;

final class CallbackRunnable implements Runnable {
  private final TaskHolder task;

  public CallbackRunnable(TaskHolder taskHolder) {
    this.task = taskHolder;
  }

  @Override
  public final void run() {
    TaskHolder taskHolder = this.task;
    taskHolder.callback.handle(taskHolder.argument);
  }
}
