/*
 * Sends performance data to an overlay service in another process instead of drawing locally.
 * start() only binds the service. Once OverlayServiceConnection receives it, it sets
 * overlayService and a main-thread handler and posts queryTask, which repeats through postDelayed.
 * stop() clears the service and handler, drops pending posts and unbinds, so no later query can be
 * scheduled.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.util.Log;
import android.view.ViewGroup;

import com.google.vr.vrcore.library.extensions.OutOfProcessPerfHudContext;

/**
 * An out-of-process implementation of {@link PerformanceOverlay}, which pulls performance data from
 * the native context and sends it to the performance overlay service hosted in the VrCore process.
 */
final class OutOfProcessPerformanceOverlay implements PerformanceOverlay {
  public final OutOfProcessPerfHudContext hudContext;
  public Handler handler;
  public final Runnable queryTask = new ServiceQueryTask(this);
  private final ServiceConnection connection = new OverlayServiceConnection(this);
  private Context context = null;
  /**
   * Records that bindService was called, so start() binds at most once and stop() unbinds only
   * what was bound.
   */
  private boolean bound = false;
  public IPerformanceOverlayService overlayService = null;

  public OutOfProcessPerformanceOverlay(ViewGroup parentView, OutOfProcessPerfHudContext hudContext) {
    this.context = parentView.getContext();
    this.hudContext = hudContext;
  }

  @Override // unnamed.PerformanceOverlay
  public final String getVersion() {
    return "1.0.1 (O2)";
  }

  @Override // unnamed.PerformanceOverlay
  public final void release() {
    stop();
  }

  @Override // unnamed.PerformanceOverlay
  public final void start() {
    if (!bound) {
      Intent intent = new Intent("com.google.vr.vrcore.compositor.performance.BIND_SDK_SERVICE");
      intent.setPackage("com.google.vr.vrcore");
      context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
      bound = true;
    }
  }

  @Override // unnamed.PerformanceOverlay
  public final void stop() {
    overlayService = null;

    if (handler != null) {
      handler.removeCallbacksAndMessages(null);
    }

    handler = null;

    if (bound) {
      context.unbindService(connection);
      bound = false;
    }

    Log.i("PerformanceOverlayOutOfProcess", "Performance overlay stopped.");
  }

  /**
   * Does nothing while handler is null, which is before the service connects or after stop().
   */
  protected final void postDelayed(Runnable task, long delayMillis) {
    if (handler != null) {
      handler.postDelayed(task, delayMillis);
    }
  }
}
