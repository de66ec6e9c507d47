package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicLong;

/**
 * quitTime starts at 0, the value ClientListenersManager treats as no quit recorded.
 */
public final class VrActivityTracker {
  public final Context context;
  public HandlerThread thread;
  public Handler handler;
  public boolean started;
  public final ConcurrentLinkedQueue activityQueue;
  public final AppServices services;
  public boolean connected;
  public VrComponentInfo currentActivity;
  public final AtomicLong quitTime;

  public VrActivityTracker(Context context) {
    this.activityQueue = new ConcurrentLinkedQueue<Object>();
    AppServices appServices = new AppServices(context);
    long quitTime = 0L;
    this.quitTime = new AtomicLong(quitTime);
    this.context = context;
    this.services = appServices;
  }
}
