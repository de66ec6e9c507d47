package unnamed;

import com.google.vr.sdk.performance.Performance$JavaPerfSample;
import com.google.vr.sdk.performance.Performance$JavaPerfSample$Builder;
import com.google.vr.sdk.performance.Performance$JavaPerfSample$TemperatureSample;
import com.google.vr.sdk.performance.Performance$JavaPerfSample$TemperatureSample$Builder;
import com.google.vr.vrcore.library.extensions.InProcessPerfHudContext;

/**
 * A Runnable task that when executed will capture a frame of performance data and then queue up the
 * next run of itself, after a certain delay, on the parent view.
 */
final class InProcessFrameUpdater implements Runnable {
  final InProcessPerformanceOverlay overlay;

  public InProcessFrameUpdater(InProcessPerformanceOverlay parent) {
    this.overlay = parent;
  }

  @Override // java.lang.Runnable
  public final void run() {
    InProcessPerformanceOverlay instance = this.overlay;
    // The overlay starts this counter at 20, so the very first run already reads the temperature.
    instance.framesSinceTempSample += 1;
    if (instance.throttlingMonitor != null) {
      // Query the temperature every 20 cycles.
      Performance$JavaPerfSample$Builder sampleBuilder = Performance$JavaPerfSample.newBuilder();
      Performance$JavaPerfSample$TemperatureSample$Builder temperatureBuilder = Performance$JavaPerfSample$TemperatureSample.newBuilder();
      // On every other run the last reading, kept in temperatureReading, is attached again.
      if (instance.framesSinceTempSample >= 20) {
        instance.framesSinceTempSample = 0L;
        instance.throttlingMonitor.queryRelativeTemperature(instance.temperatureReading);
      }
      temperatureBuilder.setTimestampMs(instance.temperatureReading.timeMillis);
      temperatureBuilder.setDegreesFromThermalShutdown(instance.temperatureReading.temperature);
      sampleBuilder.setTemperatureSample(temperatureBuilder);
      instance.latestSample = (Performance$JavaPerfSample) sampleBuilder.build();
    }
    InProcessPerfHudContext inProcessPerfHudContext = instance.hudContext;
    Performance$JavaPerfSample sample = instance.latestSample;
    // This flag is set by PerfHudRenderer2 after its one-time native setup and cleared by
    // release(). Until it is set, samples are not sent to native code.
    if (inProcessPerfHudContext.hudEnabled) {
      byte[] bytes = sample.toByteArray();
      InProcessPerfHudContext.nativeUpdatePerformanceInfo(inProcessPerfHudContext.contextHandle, bytes);
    }
    instance.glView.requestRender();
    // Reschedules itself every 50 ms. stop() ends the loop by removing this same task.
    instance.parentView.postDelayed(instance.updateTask, 50);
  }
}
