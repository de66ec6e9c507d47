/*
 * Bundles a registered client's component, callback and API versions with a death hook. As a
 * DeathRecipient it forwards the client's binder death to the ClientDeathListener. close marks the
 * instance closed and unlinks it from the callback's binder. The closed flag, guarded by a private
 * lock, stops a closed instance from reporting deaths and makes repeated close calls unlink only
 * once.
 */
package unnamed;

import android.content.ComponentName;
import android.os.IBinder;

/** Holder class for service listeners that notify when a DaydreamListener dies. */
public final class ListenerInfo implements AutoCloseable, IBinder.DeathRecipient {
  public final ComponentName componentName;
  public final DaydreamListener callback;
  public final int minApiVersion;
  public final int targetApiVersion;
  private final ClientDeathListener listener;
  private final Object lock = new Object();
  // Guarded by lock.
  private boolean closed = false;

  public ListenerInfo(
      ComponentName componentName,
      DaydreamListener callback,
      int minApiVersion,
      int targetApiVersion,
      ClientDeathListener listener){
    this.componentName = componentName;
    this.callback = callback;
    this.minApiVersion = minApiVersion;
    this.targetApiVersion = targetApiVersion;
    this.listener = listener;
  }

  @Override
  public void binderDied() {
    synchronized (lock) {
      if (closed) {
        return;
      }
    }
    // Called outside the lock, so the listener's work never runs while the lock is held.
    listener.onClientDied(componentName);
  }

  @Override
  public void close() {
    synchronized (lock) {
      if (closed) {
        return;
      }
      closed = true;
    }
    // Unlinking runs outside the lock, after the flag is set.
    callback.asBinder().unlinkToDeath(this, 0);
  }

  @Override
  public String toString() {
    return String.format(
        "ListenerInfo [componentName=%s, targetApiVersion=%d]", componentName, targetApiVersion);
  }
}
