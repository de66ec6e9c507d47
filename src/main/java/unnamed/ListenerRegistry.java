/*
 * Runs registered Runnables, each on the Executor it was registered with, whenever a broadcast
 * matching the filter arrives, but only between resume() and pause(). Those two calls register and
 * unregister one shared receiver with the context, and the resumed flag makes repeated calls
 * harmless. Listeners are keyed by Runnable, so registering the same Runnable again replaces its
 * executor rather than adding a second entry.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.ArrayMap;

import java.util.concurrent.Executor;

/**
 * Runs its listeners, each on its executor, on every broadcast of its filter while resumed.
 */
public final class ListenerRegistry {
  private final Context context;
  private final IntentFilter filter;
  private final ArrayMap<Runnable, Executor> listeners = new ArrayMap<>();
  private boolean resumed;
  /** The main thread, where the registry's own users take their calls. */
  public final Executor scope;

  private final BroadcastReceiver receiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      for (int i = 0; i < listeners.size(); i++) {
        // The receiver only dispatches; each listener's work runs on its own executor, not inside
        // onReceive.
        listeners.valueAt(i).execute(listeners.keyAt(i));
      }
    }
  };

  public ListenerRegistry(Context context, IntentFilter filter) {
    this.context = context;
    this.filter = filter;
    this.scope = context.getMainExecutor();
  }

  public final void register(Executor executor, Runnable listener) {
    listeners.put(listener, executor);
  }

  public final void unregister(Runnable listener) {
    listeners.remove(listener);
  }

  public final void resume() {
    if (!resumed) {
      resumed = true;
      context.registerReceiver(receiver, filter);
    }
  }

  /**
   * Unregistering stops delivery but keeps the listeners, so a later resume() brings them back
   * without registering them again.
   */
  public final void pause() {
    if (resumed) {
      resumed = false;
      context.unregisterReceiver(receiver);
    }
  }

  public final void clear() {
    listeners.clear();
  }
}
