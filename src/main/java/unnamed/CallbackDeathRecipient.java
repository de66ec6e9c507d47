package unnamed;

import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

/** deathRecipient class that sets the .dead boolean of the container object
    and posts the callback to the main thread. */
final class CallbackDeathRecipient implements IBinder.DeathRecipient {
  public CallbackDeathRecipient(BinderDeathLink owner, Runnable onDeath) {
    this.owner = owner;
    this.onDeath = onDeath;
  }

  @Override
  public final void binderDied() {
    // Set at once on the binder thread, before onDeath runs, so unregisterTarget can tell death
    // from a normal unregister.
    owner.dead = true;
    if (onDeath != null) {
      // onDeath runs on the main thread, not on the binder thread.
      new Handler(Looper.getMainLooper()).post(onDeath);
    }
  }

  final BinderDeathLink owner;
  final Runnable onDeath;
}
