/*
 * Pairs a scheduler with a flag that marks whether a task is posted.
 */
package unnamed;

public final class PendingTask2 {

  public Scheduler scheduler;
  public boolean pending;
}
