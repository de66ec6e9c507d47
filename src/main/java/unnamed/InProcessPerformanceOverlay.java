/*
 * Draws the performance HUD inside the app's own process: a translucent GL view sits over the
 * parent view, and InProcessFrameUpdater feeds it samples. The updater runs once from start(),
 * then reposts itself every 50 ms through parentView, reading and writing the public fields here
 * as shared state. The started flag makes repeated start() or stop() calls do nothing. release()
 * stops first, then disables the HUD and frees the native context and the throttling monitor.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import com.google.vr.ndk.base.GvrApi;
import com.google.vr.ndk.base.ThrottlingMonitor;
import com.google.vr.sdk.performance.Performance$JavaPerfSample;
import com.google.vr.sdk.performance.Performance$JavaPerfSample$Builder;
import com.google.vr.sdk.performance.Performance$JavaPerfSample$TemperatureSample;
import com.google.vr.vrcore.library.extensions.InProcessPerfHudContext;

/** An in-process implementation of {@link PerformanceOverlay}. */
final class InProcessPerformanceOverlay implements PerformanceOverlay {
  public final PerfHudSurfaceView glView;
  public ViewGroup parentView;
  /**
   * Starts at the threshold of 20, so the first update run (which raises it to 21) queries the
   * temperature rather than sending an empty reading.
   */
  public long framesSinceTempSample = 20;
  /**
   * Holder that queryRelativeTemperature fills in place; its time and value are copied into every
   * sample until the next query.
   */
  public final TemperatureReading temperatureReading = new TemperatureReading();
  public Performance$JavaPerfSample latestSample;
  public final Runnable updateTask = new InProcessFrameUpdater(this);
  /**
   * Set to null by release(); update runs then stop building new samples and resend latestSample
   * unchanged.
   */
  public ThrottlingMonitor throttlingMonitor;
  InProcessPerfHudContext hudContext;
  private boolean started;

  public InProcessPerformanceOverlay(ViewGroup parentView, GvrApi gvrApi) {
    Context context = parentView.getContext();
    InProcessPerfHudContext perfHudContext = new InProcessPerfHudContext(gvrApi);
    PerfHudSurfaceView perfHudSurfaceView = new PerfHudSurfaceView(context, perfHudContext);
    ThrottlingMonitor monitor = ThrottlingMonitor.create(context);
    if (this.parentView != null) {
      throw new IllegalStateException("initialize() has already been called");
    }
    if (parentView == null) {
      throw new IllegalArgumentException("parentView cannot be null");
    }
    Performance$JavaPerfSample$Builder builder = Performance$JavaPerfSample.newBuilder();
    builder.setTemperatureSample(Performance$JavaPerfSample$TemperatureSample.getDefaultInstance());
    this.latestSample = (Performance$JavaPerfSample) builder.build();
    this.parentView = parentView;
    this.glView = perfHudSurfaceView;
    this.throttlingMonitor = monitor;
    this.hudContext = perfHudContext;
  }

  @Override // unnamed.PerformanceOverlay
  public final String getVersion() {
    return "1.0.1";
  }

  @Override // unnamed.PerformanceOverlay
  public final void release() {
    stop();
    InProcessPerfHudContext perfHudContext = this.hudContext;
    perfHudContext.hudEnabled = false;
    long handle = perfHudContext.contextHandle;
    // A zero handle means the native context is already freed, so a second release() does not free
    // it again.
    if (handle != 0) {
      InProcessPerfHudContext.nativeInProcessPerfHudContextRelease(handle);
      perfHudContext.contextHandle = 0;
    }
    if (this.throttlingMonitor != null) {
      this.throttlingMonitor.close();
      this.throttlingMonitor = null;
    }
  }

  @Override // unnamed.PerformanceOverlay
  public final void start() {
    if (this.parentView == null) {
      throw new IllegalStateException("initialize() has not been called");
    }
    if (!this.started) {
      // The first update runs at once on the calling thread; that run then schedules every later
      // one on parentView.
      this.updateTask.run();
      this.parentView.addView(this.glView);
      this.glView.onResume();
      this.started = true;
      Log.i("PerformanceOverlayInProcess", "Performance overlay has been initialised.");
    }
  }

  @Override // unnamed.PerformanceOverlay
  public final void stop() {
    if (this.parentView == null) {
      throw new IllegalStateException("initialize() has not been called");
    }
    // Removing the callbacks ends the 50 ms repost chain; a later start() begins a fresh one.
    if (this.started) {
      this.glView.onPause();
      this.parentView.removeView(this.glView);
      this.parentView.removeCallbacks(this.updateTask);
      this.started = false;
    }
  }
}
