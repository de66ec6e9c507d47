/*
 * Interface for posting a runnable, or null, and for running on demand.
 */
package unnamed;

public interface Scheduler {

  void post(Runnable task);

  void run();
}
