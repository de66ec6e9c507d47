/*
 * Turns the binder received from the overlay service into an IPerformanceOverlayService and starts
 * the periodic query on the main thread.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

/**
 * The connection between the client application and the performance overlay service hosted in VrCore
 * process.
 */
final class OverlayServiceConnection implements ServiceConnection {
  final OutOfProcessPerformanceOverlay overlay;

  public OverlayServiceConnection(OutOfProcessPerformanceOverlay parent) {
    this.overlay = parent;
  }

  @Override
  public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
    OutOfProcessPerformanceOverlay instance = overlay;
    IPerformanceOverlayService iPerformanceOverlayService;
    if (iBinder != null) {
      // A binder in the same process returns its local object, which is used directly; otherwise
      // calls go through PerformanceOverlayServiceProxy.
      IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.vr.compositor.performance.api.IPerformanceOverlayService");
      iPerformanceOverlayService = queryLocalInterface instanceof IPerformanceOverlayService ? (IPerformanceOverlayService) queryLocalInterface : new PerformanceOverlayServiceProxy(iBinder);
    } else {
      iPerformanceOverlayService = null;
    }
    instance.overlayService = iPerformanceOverlayService;
    OutOfProcessPerformanceOverlay instance2 = overlay;
    // The handler is created here, not in start(), so postDelayed is a no-op until a service
    // exists; the first query is posted with no delay.
    instance2.handler = new Handler(Looper.getMainLooper());
    instance2.postDelayed(instance2.queryTask, 0);
  }

  @Override
  public void onServiceDisconnected(ComponentName componentName) {
  }
}
