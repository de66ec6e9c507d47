/*
 * Runs on GraphicsPerformanceLogger's handler and, for its message code while the logger is
 * running, reads async reprojection FPS and total missed vsyncs from the compositor's UI layer. It
 * logs both and reschedules itself 10 seconds later. The FPS also goes into a fresh capture event
 * sent through the logger's EventLogger; the vsync count is only logged and stored in
 * missedVsyncs. A message that arrives after the logger stops is dropped without rescheduling,
 * which ends the loop.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.google.vr.vrcore.compositor.VrCoreCompositor;
import com.google.vr.vrcore.compositor.VrCoreCompositorService;

/** Handler that periodically logs async reprojection statistics from the compositor. */
final class ReprojectionFpsHandler extends Handler {

  final GraphicsPerformanceLogger owner;

  public ReprojectionFpsHandler(GraphicsPerformanceLogger owner, Looper looper) {
    super(looper);
    this.owner = owner;
  }

  @Override
  public void handleMessage(Message message) {
    if (message.what == -1413689329 && owner.running.get()) {
      // -1 means no reading; it remains with no compositor, no UI layer or a zero native handle,
      // and the value is then neither logged nor reported.
      float asyncReprojectionFps = -1.0f;
      if (VrCoreCompositorService.compositor != null) {
        VrCoreCompositor compositor = VrCoreCompositorService.compositor;
        // The null checks and the native call happen together under the compositor's lock.
        synchronized (compositor.lock) {
          CompositorRenderer compositorHandle = compositor.uiLayer;
          if (compositorHandle != null) {
            long nativePtr = compositorHandle.nativeHandle;
            if (nativePtr != 0L) {
              asyncReprojectionFps = compositorHandle.compositor.nativeGetAsyncReprojectionFps(nativePtr);
            }
          }
        }
      }
      int asyncReprojectionVsyncCount = -1;
      if (VrCoreCompositorService.compositor != null) {
        VrCoreCompositor compositor = VrCoreCompositorService.compositor;
        synchronized (compositor.lock) {
          CompositorRenderer compositorHandle = compositor.uiLayer;
          if (compositorHandle != null) {
            long nativePtr = compositorHandle.nativeHandle;
            if (nativePtr != 0L) {
              asyncReprojectionVsyncCount = compositorHandle.compositor.nativeGetAsyncReprojectionTotalNumMissedVsyncs(nativePtr);
            }
          }
        }
      }
      if (asyncReprojectionFps >= 0.0f) {
        StringBuilder sb = new StringBuilder(57);
        sb.append("PerfMonO2: Async reprojection thread FPS: ");
        sb.append(asyncReprojectionFps);
        Log.i("GraphicsPerformanceLogger", sb.toString());
        // A new builder is made per report and replaces owner.sample, so each event carries only
        // the current FPS.
        owner.sample = (CaptureEventBuilder) CaptureEventProto.DEFAULT_INSTANCE.createBuilder();
        CaptureEventBuilder sample = owner.sample;
        ControllerConfigBuilder createBuilder = (ControllerConfigBuilder) ControllerConfig.defaultInstance.createBuilder();
        createBuilder.copyOnWrite();
        ControllerConfig config = (ControllerConfig) createBuilder.instance;
        config.a |= 0x100;
        config.m = asyncReprojectionFps;
        sample.copyOnWrite();
        CaptureEventProto captureEventProto = (CaptureEventProto) sample.instance;
        ControllerConfig controllerConfig = (ControllerConfig) createBuilder.build();
        controllerConfig.getClass();
        captureEventProto.controllerConfig = controllerConfig;
        captureEventProto.bitField0 |= 512;
        owner.compositorInfo.log(DaydreamEventType.VRCORE_GRAPHICS_REPORT, owner.sample);
      }
      if (asyncReprojectionVsyncCount >= 0) {
        owner.missedVsyncs = asyncReprojectionVsyncCount;
        StringBuilder sb2 = new StringBuilder(43);
        sb2.append("PerfMonO2: Total missed vsyncs: ");
        sb2.append(asyncReprojectionVsyncCount);
        Log.i("GraphicsPerformanceLogger", sb2.toString());
      }
      // Rescheduled whether or not either reading succeeded, so a missing compositor only skips
      // that round.
      sendEmptyMessageDelayed(-1413689329, 10000);
    }
  }
}
