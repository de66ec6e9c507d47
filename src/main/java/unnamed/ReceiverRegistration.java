package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;

/** Registers a receiver for a single action, guarded by the VRCORE_INTERNAL permission. */
public final class ReceiverRegistration {
  private final String action;
  final BroadcastReceiver receiver;

  public ReceiverRegistration(IntentActionHandler handler, String action) {
    this.receiver = new IntentForwarder(handler);
    this.action = action;
  }

  /** Registers this broadcast receiver without a handler. */
  public void register(Context context) {
    registerWithHandler(context, null);
  }

  /**
   * Registers this broadcast receiver. If handler is non-null, the receiver will be invoked on the
   * handler's thread.
   */
  public void registerWithHandler(Context context, Handler handler) {
    IntentFilter intentFilter = new IntentFilter(action);
    // Priority 0 is the default ordering for ordered broadcasts.
    intentFilter.setPriority(0);
    // Only senders holding VRCORE_INTERNAL can deliver. A null handler runs onReceive on the main
    // thread.
    context.registerReceiver(receiver, intentFilter, "com.google.vr.vrcore.permission.VRCORE_INTERNAL", handler);
  }

  public void unregister(Context context) {
    // Android throws IllegalArgumentException if the receiver is not currently registered.
    context.unregisterReceiver(this.receiver);
  }
}
