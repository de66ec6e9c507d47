package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.SystemClock;

import com.google.vr.vrcore.base.Consts;
import com.google.vr.vrcore.capture.CaptureLifecycleService;
import com.google.vr.vrcore.compositor.VrCoreCompositorService;

import java.util.Arrays;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Tells the VR client services (compositor, system UI, capture lifecycle) which VR activity is in
 * the foreground, through a ClientListenersManager on its own thread. quitTime starts at 0, the
 * value ClientListenersManager treats as no quit recorded.
 */
public final class VrActivityTracker implements ServiceListener {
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

  /** VR mode starts: the thread is started once, then each session binds the clients anew. */
  @Override
  public final void onStart() {
    if (!started) {
      thread = new HandlerThread("ClientListenersManager");
      thread.start();
      handler = new Handler(thread.getLooper(), new ClientListenersManager(activityQueue, quitTime));
      started = true;
    }
    if (!connected) {
      connected = true;
      // The compositor is bound important and with the keepalive; capture is not important.
      Message.obtain(handler, 1, Arrays.asList(
          new ClientConnection(context, new ComponentName(context, VrCoreCompositorService.class), handler, true, new CompositorKeepalive(context)),
          new ClientConnection(context, Consts.VR_SYSUI_SERVICE_COMPONENT_NAME, handler, true, null),
          new ClientConnection(context, new ComponentName(context, CaptureLifecycleService.class), handler, false, null)))
          .sendToTarget();
    }
  }

  /** The null sent when VR mode ends is no VR activity, so only real components are queued. */
  @Override
  public final void onComponentChanged(ComponentName component) {
    if (connected && component != null) {
      currentActivity = new VrComponentInfo(component, false, 0);
      activityQueue.add(currentActivity);
      handler.sendEmptyMessage(4);
    }
  }

  /** VR mode ends: the quit time is recorded and the clients are unbound. */
  @Override
  public final void onStop() {
    if (connected) {
      connected = false;
      currentActivity = null;
      quitTime.set(SystemClock.elapsedRealtime());
      handler.sendEmptyMessage(5);
    }
  }
}
