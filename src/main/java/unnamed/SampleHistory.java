/*
 * Keeps a bounded queue of recent temperature readings plus a current reading that the evaluator
 * fills on each check; the queue feeds the trend fit that predicts when the warning temperature
 * will be reached.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.TimeUnit;

public final class SampleHistory {
  private final int maxSamples;
  public final ThermalInfoCache thermalState;
  public final TemperatureReading current = new TemperatureReading();
  public static final long WINDOW_MILLIS = TimeUnit.SECONDS.toMillis(30L);
  public static final long LONG_WINDOW_MILLIS = WINDOW_MILLIS * 8L;
  public final ArrayDeque samples;

  public SampleHistory(ThermalInfoCache thermalInfoCache, long intervalMillis) {
    this.thermalState = thermalInfoCache;
    // One window's worth of samples plus one: with a 10000 ms interval, 30000/10000+1 gives 4. An
    // intervalMillis of zero throws ArithmeticException.
    this.maxSamples = Math.max(2, (int) (WINDOW_MILLIS / intervalMillis + 1L));
    this.samples = new ArrayDeque<>(this.maxSamples);
    reset();
  }

  public final void addSample(TemperatureReading temperatureReading) {
    TemperatureReading removeFirst;
    // When the queue is full, the oldest object is reused for the new values, so the queue never
    // grows past maxSamples.
    if (this.samples.size() == this.maxSamples) {
      removeFirst = (TemperatureReading) this.samples.removeFirst();
    } else {
      removeFirst = new TemperatureReading();
    }
    removeFirst.set(temperatureReading.timeMillis, temperatureReading.temperature);
    this.samples.addLast(removeFirst);
  }

  public final void reset() {
    this.samples.clear();
    // Float.MIN_VALUE marks the current reading as having no temperature, which makes the
    // evaluator skip adding it to the queue.
    this.current.set(-WINDOW_MILLIS, Float.MIN_VALUE);
  }
}
