/*
 * Mutable pair of a task and a VrUtils instance, both public and initially unset.
 */
package unnamed;

public final class PendingTask {
	public Runnable task;
	public VrUtils helper;

	public PendingTask() {
	}
}
