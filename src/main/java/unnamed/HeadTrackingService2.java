/*
 * Android service whose onCreate builds a JobEngine around itself and whose onBind hands out that
 * engine's binder; start requests do nothing beyond returning START_NOT_STICKY.
 */
package unnamed;

import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class HeadTrackingService2 extends Service {
  WorkDequeueTask delegate;

  final ArrayList listeners;

  QueueNode impl;
  public static final Object lock;
  public static final HashMap instances;
  
  static {
    lock = new Object();
    instances = new HashMap();
  }
  
  public HeadTrackingService2() {
    int sdkInt = Build.VERSION.SDK_INT;
    this.listeners = null;
  }
  
  @Override
  public final IBinder onBind(final Intent intent) {
    final QueueNode impl = this.impl;
    // Android calls onCreate before onBind, so impl is normally the engine built there; if it is
    // still null, no binder is offered.
    if (impl != null) {
      return ((JobEngine)impl).getBinder();
    }
    return null;
  }
  
  @Override
  public final void onCreate() {
    super.onCreate();
    int sdkInt = Build.VERSION.SDK_INT;
    this.impl = new JobEngine(this);
  }

  protected abstract void init();
  
  @Override
  public final int onStartCommand(final Intent intent, final int i2, final int n2) {
    // START_NOT_STICKY tells the system not to recreate the service after a kill when no start
    // request is pending.
    return START_NOT_STICKY;
  }
}
