/*
 * Runnable that calls run on its pending task's scheduler.
 */
package unnamed;

final class ControllerTask implements Runnable {

  private final PendingTask2 task;

  public ControllerTask(PendingTask2 task) {
    this.task = task;
  }

  @Override
  public final void run() {
    task.scheduler.run();
  }
}
