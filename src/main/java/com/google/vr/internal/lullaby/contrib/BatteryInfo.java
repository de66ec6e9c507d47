/*
 * Wraps a native handle and keeps a receiver registered for the system battery-changed broadcast
 * from construction until unregisterHandlers is called. The receiver is given this instance. The
 * public nativeSetBatteryInfo is the route that hands a level and status to native code under
 * nativePointer, and finalization releases the native side through nativeDestroy.
 */
package com.google.vr.internal.lullaby.contrib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.util.Log;

import unnamed.BatteryReceiver;

public class BatteryInfo {

  private final Context context;
  private final BroadcastReceiver batteryReceiver;
  public final long nativePointer;

  public static BatteryInfo createBatteryInfo(long nativePointer, Context context) {
    return new BatteryInfo(nativePointer, context);
  }

  public BatteryInfo(long nativePointer, Context context) {
    Log.i("BatteryInfo", "BatteryInfo Created.");
    this.nativePointer = nativePointer;
    this.context = context;
    this.batteryReceiver = new BatteryReceiver(this);
    this.registerHandlers();
  }

  /**
   * super.finalize sits in the finally block so it still runs if nativeDestroy throws.
   */
  @Override
  protected final void finalize() throws Throwable {
    try {
      this.nativeDestroy(this.nativePointer);
    } finally {
      super.finalize();
    }

  }

  public void registerHandlers() {
    IntentFilter batteryBroadCastFilter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
    this.context.registerReceiver(this.batteryReceiver, batteryBroadCastFilter);
  }

  public void unregisterHandlers() {
    this.context.unregisterReceiver(this.batteryReceiver);
  }

  public native void nativeSetBatteryInfo(long nativePointer, int level, int status);

  private native void nativeDestroy(long nativePointer);
}
