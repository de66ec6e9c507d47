package unnamed;

import android.os.Handler;

/**
 * Allows pending tasks to be cancelled immediately.
 *
 * Create a CancelableHandler to guard the operations of a unit of work. Then,
 * when cancelling that work unit, call {@link #cancel}.
 */
@Deprecated
public final class CancelableHandler {
  private final Handler handler;

  /**
   * Volatile so that tasks running outside the synchronized methods see the
   * latest value.
   */
  public volatile boolean cancelled;

  public CancelableHandler(Handler delegateHandler) {
    this.handler = delegateHandler;
  }

  public final synchronized void post(Runnable runnable) {
    // After cancel, new tasks are never posted; earlier ones stay queued but do nothing.
    if (!cancelled) {
      handler.post(new GuardedTask(this, runnable));
    }
  }

  /**
   * Cancels any pending work. Does not interrupt work that is in progress.
   */
  public final synchronized void cancel() {
    // Nothing here resets the flag, so cancellation is permanent for this instance.
    cancelled = true;
  }
}
