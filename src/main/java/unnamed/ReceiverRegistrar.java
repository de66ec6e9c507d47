/*
 * Registers and unregisters broadcast receivers on one stored Context; attachTo hands that Context
 * to a ReceiverRegistration so it can unregister itself.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

public final class ReceiverRegistrar {
  public final Context context;

  public ReceiverRegistrar(Context context) {
    this.context = context;
  }

  public final void registerReceiver(BroadcastReceiver receiver, IntentFilter intentFilter) {
    this.context.registerReceiver(receiver, intentFilter);
  }

  public final void unregisterReceiver(BroadcastReceiver receiver) {
    // Context.unregisterReceiver throws IllegalArgumentException for a receiver that is not
    // registered.
    this.context.unregisterReceiver(receiver);
  }

  public final void attachTo(ReceiverRegistration registration) {
    registration.unregister(this.context);
  }
}
