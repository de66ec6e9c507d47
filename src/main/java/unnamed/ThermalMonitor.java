/*
 * Collects temperature and battery samples into a batched report and sends each full batch to an
 * AppInfoClient. sampleAndRecord refreshes the ThermalInfoCache, reads the battery broadcast and
 * appends one sample; the sixth sample makes it send the batch and start a new one.
 * applyThresholds copies the cache's limit temperatures and histories into the same report.
 * batchReport is shared state guarded by batchLock. Its thermalReport and sample array are created
 * only in resetBatch, so resetBatch must run before the first sample or threshold update.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.common.logging.nano.ControllerEvent;
import com.google.common.logging.nano.ThermalReportData;
import com.google.common.logging.nano.ThermalSampleBatch;
import com.google.common.logging.nano.TemperatureSample;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class ThermalMonitor {

  private static final String TAG = ThermalMonitor.class.getSimpleName();

  /** Number of samples collected before a batch is reported. */
  private static final int SAMPLES_PER_BATCH = 6;

  /**
   * Used for the sticky battery broadcast and for the BatteryManager service.
   */
  private final Context context;
  public final AtomicBoolean throttlingActive = new AtomicBoolean();

  /**
   * When set, sampling and threshold reads log their values at warning level.
   */
  public final AtomicBoolean verboseLogging = new AtomicBoolean();

  // Report that collects the samples of the current batch.
  private final Object batchLock = new Object();
  /**
   * Every access in this class happens under batchLock; resetBatch clears it in place rather than
   * replacing it.
   */
  public ControllerEvent batchReport = new ControllerEvent();

  // Increments for every sample which is queued to the report.
  public final AtomicInteger reportSequence = new AtomicInteger(0);
  /**
   * Index of the next free slot in the batch's sample array.
   */
  public final AtomicInteger pendingSampleCount = new AtomicInteger(0);
  /**
   * Battery level of the first sample taken while discharging; it is the baseline for
   * batteryDrain. It stays -1 until such a sample is seen, and resetBatch does not reset it, so
   * the baseline carries across batches.
   */
  public int initialBatteryLevel = -1;

  public final ThermalInfoCache thermalSource;
  /**
   * Receives each full batch through logEvent.
   */
  private final AppInfoClient reportSink;

  private final BatteryManager batteryManager;

  private ThermalMonitor(ThermalInfoCache thermalSource, Looper workerLooper,
                        AppInfoClient sink, Context context) {

    this.context = context;
    this.batteryManager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
    this.thermalSource = thermalSource;
    this.reportSink = sink;

    this.handler = new PollingHandler(this, workerLooper);
  }

  /**
   * A null looper throws NullPointerException, but a missing thermal source returns null, so
   * callers must check the result.
   */
  public static ThermalMonitor create(final Context context, final Looper workerLooper,
                                     final AppInfoClient sink, ThermalInfoCache thermalSource) {
    if (workerLooper == null) {
      throw new NullPointerException("Looper argument was null");
    }
    if (thermalSource == null) {
      return null;
    }
    ThermalMonitor vrTemperatureMonitor = new ThermalMonitor(thermalSource, workerLooper, sink, context);
    return vrTemperatureMonitor;
  }

  /**
   * Takes one sample. A SecurityException from any step, such as registering for the battery
   * broadcast, drops this sample and leaves the batch as it was.
   */
  final void sampleAndRecord() {
    try {
      // Refresh and read the current temperature.
      this.thermalSource.refreshCurrentTemp();
      float currentTemp = thermalSource.getCurrentTemp();
      if (verboseLogging.get()) {
        Log.w(TAG, "Current Temperature: " + currentTemp);
      }

      // Determine battery level.
      Intent batteryStatus = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
      // -1 means unknown; it stays -1 if the sticky broadcast is missing or its extras are out of
      // range.
      int batteryLevel = -1;
      if (batteryStatus != null) {
        int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        if (level >=0 && scale > 0) {
          // Scales the level to a percentage: level 45 on scale 50 gives 45 * 100 / 50 = 90.
          batteryLevel = level * 100 / scale;
        }
      }

      // Get the temperatures for the time history.
      float[][] tempHistory = thermalSource.getTemperatureHistory();

      // Write a sample to the data structure.
      synchronized (batchLock) {
        // Read inside the lock, so two samplers cannot claim the same slot.
        int sampleCount = pendingSampleCount.get();
        // Keeps writes inside the array; after resetBatch its length is SAMPLES_PER_BATCH.
        if (sampleCount < batchReport.thermalReport.batch.samples.length) {

          TemperatureSample sample = new TemperatureSample();
          // Time is the running sequence times ten, matching the batch interval of 10 set in
          // resetBatch; the fourth sample overall gets time 30. The sequence keeps counting across
          // batches.
          sample.time = reportSequence.getAndIncrement() * 10;
          // A reading equal to Float.MIN_VALUE is not copied, so the field keeps its default.
          if (currentTemp != (Float.MIN_VALUE)) {
            sample.temperature = currentTemp;
          }
          // Battery fields are filled only while discharging and only for a percentage from 0 to
          // 100.
          if (batteryManager.isCharging() == false &&
              batteryLevel >=0 && batteryLevel <= 100) {
            sample.batteryLevel = batteryLevel;
            if (initialBatteryLevel == -1) {
              initialBatteryLevel = batteryLevel;
            }
            // Drain is measured from the baseline: a start of 90 and a current level of 84 give 6.
            sample.batteryDrain = initialBatteryLevel - batteryLevel;
          }
          // The cache returns -1 when no throttling warning is pending; any other value sets the
          // flag to 1.
          sample.throttlingWarning = (thermalSource.consumeThrottlingWarningTime() != -1 ? 1 : 0);
          // A non-null history must have at least three rows; each non-null row is stored by
          // reference.
          if (tempHistory != null) {
            if (tempHistory[0] != null) {
              sample.firstHistory = tempHistory[0];
            }
            if (tempHistory[1] != null) {
              sample.secondHistory = tempHistory[1];
            }
            if (tempHistory[2] != null) {
              sample.thirdHistory = tempHistory[2];
            }
          }
          batchReport.thermalReport.batch.samples[sampleCount] = sample;
          // Check for batch flush
          if (pendingSampleCount.incrementAndGet() == SAMPLES_PER_BATCH) {
            flushBatch();
            pendingSampleCount.set(0);
          }

        } else {
          // No slot is free, so the current batch is discarded instead of being sent.
          Log.e(TAG, "Too many time interval data reports in batch");
          resetBatch();
        }
      } // Lock
    } catch (SecurityException unused) {
      // Ignore error allow monitor to continue on.
    }
  }

  /**
   * Copies the cache's limit temperatures into the report, along with each history array that is
   * non-null; a null history leaves the earlier value in place. resetBatch replaces thermalReport,
   * so these values reach only the batch that is being filled when this runs.
   */
  public final void applyThresholds() {
    // Get the temperatures.
    float throttleTemp = thermalSource.throttlingTemp;
    float vrExitTemp = thermalSource.vrExitTemp;
    float specialThrottleTemp = thermalSource.shutdownTemp;
    if (verboseLogging.get()) {
      Log.w(TAG, "Throttling temperature: " + throttleTemp);
      Log.w(TAG, "Max temperature for good VR performance: " + vrExitTemp);
      Log.w(TAG, "Shutdown temperature: " + specialThrottleTemp);
    }

    // Get the temperature history arrays.
    float[] thermalHistoryThrottling = thermalSource.throttlingTemps;
    float[] thermalHistoryVrExit = thermalSource.vrMinimumTemps;
    float[] thermalHistoryShutdown = thermalSource.shutdownTemps;
    float[] thermalHistoryFreqsHalved = thermalSource.vrExitTemps;
    float[] thermalHistoryFreqsFull = thermalSource.vrExitTemps;
    float[] thermalHistoryNonVrApps = thermalSource.limitTemps;

    // Supply the limit data.
    synchronized (batchLock) {

      batchReport.thermalReport.throttlingTemp = throttleTemp;
      batchReport.thermalReport.maxGoodVrTemp = vrExitTemp;
      batchReport.thermalReport.shutdownTemp = specialThrottleTemp;
      if (thermalHistoryThrottling != null) {
        batchReport.thermalReport.throttlingHistory = thermalHistoryThrottling;
      }
      if (thermalHistoryVrExit != null) {
        batchReport.thermalReport.vrExitHistory = thermalHistoryVrExit;
      }
      if (thermalHistoryShutdown != null) {
        batchReport.thermalReport.shutdownHistory = thermalHistoryShutdown;
      }
      if (thermalHistoryFreqsHalved != null) {
        batchReport.thermalReport.freqsHalvedHistory = thermalHistoryFreqsHalved;
      }
      if (thermalHistoryFreqsFull != null) {
        batchReport.thermalReport.freqsFullHistory = thermalHistoryFreqsFull;
      }
      if (thermalHistoryNonVrApps != null) {
        batchReport.thermalReport.nonVrAppsHistory = thermalHistoryNonVrApps;
      }
    }
  }

  /**
   * Sends the report as event type 7999 and then clears it. sampleAndRecord calls this while
   * already holding batchLock; Java locks are reentrant, so the nested synchronized blocks do not
   * deadlock.
   */
  public final void flushBatch() {
    synchronized (batchLock) {
      reportSink.logEvent(
          /* type */ 7999,
          batchReport);
    }
    resetBatch();
  }

  /**
   * Clears the report and builds a new ThermalReportData with an empty six-slot sample array and
   * an interval of 10. This also drops the limit values set by applyThresholds.
   */
  public final void resetBatch() {
    synchronized (batchLock) {
      batchReport.clear();
      batchReport.thermalReport = new ThermalReportData();
      batchReport.thermalReport.batch = new ThermalSampleBatch();
      batchReport.thermalReport.batch.interval = 10;
      batchReport.thermalReport.batch.samples = new TemperatureSample[SAMPLES_PER_BATCH];
    }
  }

  /**
   * Created in the constructor on the worker looper passed to create.
   */
  public final Handler handler;

}
