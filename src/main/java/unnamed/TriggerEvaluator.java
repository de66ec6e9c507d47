/*
 * Runs the trigger check on the manager's handler. Message 1 takes a fresh reading, predicts when
 * the warning temperature will be reached, fires the matching triggers of the current component
 * and reschedules; message 2 clears the sample history. Matching triggers are removed from their
 * set under the manager's lock and collected in firedTriggers, and their remote callbacks are
 * called after the lock is released.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;

final class TriggerEvaluator implements Handler.Callback {
  final TriggerManager owner;

  public TriggerEvaluator(TriggerManager triggerManager) {
    this.owner = triggerManager;
  }

  @Override
  public final boolean handleMessage(Message message) {
    int what = message.what;
    if (what == 1) {
      SampleHistory sampleHistory = this.owner.history;
      sampleHistory.thermalState.refreshCurrentTemp();
      sampleHistory.thermalState.report(sampleHistory.current);
      float temperature = Float.MIN_VALUE;
      // Float.MIN_VALUE means there is no reading. A sample is queued only when its temperature
      // differs from the last queued one, so a steady temperature leaves the queue unchanged.
      if (sampleHistory.current.temperature != Float.MIN_VALUE) {
        TemperatureReading temperatureReading = (TemperatureReading) sampleHistory.samples.peekLast();
        if (temperatureReading == null) {
          sampleHistory.addSample(sampleHistory.current);
        } else if (temperatureReading.temperature != sampleHistory.current.temperature) {
          sampleHistory.addSample(sampleHistory.current);
        }
        temperature = sampleHistory.current.temperature;
      }
      SampleHistory history = this.owner.history;
      long predictedTime;
      // At or above the warning temperature, the predicted time is the current reading's time,
      // meaning now.
      if (history.current.temperature >= history.thermalState.getWarningTemp()) {
        predictedTime = history.current.timeMillis;
      } else if (history.samples.size() != 1
          || history.current.timeMillis - ((TemperatureReading) history.samples.getLast()).timeMillis < SampleHistory.WINDOW_MILLIS) {
        // Fewer than two samples, or samples spanning less than 30 seconds up to now, give no
        // prediction (-1).
        if (history.samples.size() < 2
            || history.current.timeMillis - ((TemperatureReading) history.samples.getFirst()).timeMillis < SampleHistory.WINDOW_MILLIS) {
          predictedTime = -1L;
        } else {
          // Least-squares fit of temperature over time on the recent samples.
          long lastTime = ((TemperatureReading) history.samples.getLast()).timeMillis;
          long cutoff = lastTime - SampleHistory.LONG_WINDOW_MILLIS;
          double lastTemperature = ((TemperatureReading) history.samples.getLast()).temperature;
          Iterator descendingIterator = history.samples.descendingIterator();
          double sumTimeSquared = 0.0;
          double sumTimeTemp = 0.0;
          double sumTime = 0.0;
          double sumTemp = 0.0;
          int count = 0;
          // Walks from newest to oldest and stops after the first sample older than the 240 second
          // long window, so that one sample is still included.
          while (descendingIterator.hasNext()) {
            TemperatureReading reading = (TemperatureReading) descendingIterator.next();
            long time = reading.timeMillis;
            double x = time;
            double y = reading.temperature;
            sumTimeSquared += x * x;
            sumTimeTemp += x * y;
            sumTime += x;
            sumTemp += y;
            count++;
            if (time < cutoff) {
              break;
            }
          }
          double n = count;
          double meanTime = sumTime / n;
          double scaledMeanTime = n * meanTime;
          // These are n times the variance and n times the covariance, and their ratio is the
          // fitted slope in temperature units per millisecond. For example, samples of 30, 31, 32
          // and 33 at times 0, 10000, 20000 and 30000 give a slope of 0.0001, so with a warning
          // temperature of 35 the prediction is 30000 + 2/0.0001 = 50000.
          double timeVariance = sumTimeSquared - meanTime * scaledMeanTime;
          double covariance = sumTimeTemp - scaledMeanTime * (sumTemp / n);
          // Samples that all share one time give no slope, and this case is treated as reaching
          // the limit now.
          if (timeVariance == 0.0) {
            predictedTime = history.current.timeMillis;
          } else {
            double slope = covariance / timeVariance;
            // A flat or falling trend never reaches the limit, so the result is Long.MAX_VALUE.
            if (!(slope <= 0.0)) {
              double sinceLast = history.current.timeMillis - ((TemperatureReading) history.samples.getLast()).timeMillis;
              if (sinceLast != 0.0) {
                // Caps the slope at one unit per millisecond elapsed since the last sample; when
                // the current reading has the same time as the last sample, no cap applies.
                double maxSlope = 1.0 / sinceLast;
                if (maxSlope < slope) {
                  slope = maxSlope;
                }
              }
              double warningTemp = history.thermalState.getWarningTemp();
              // Extrapolates from the newest queued sample, not from the current reading.
              predictedTime = lastTime + (long) ((warningTemp - lastTemperature) / slope);
            } else {
              predictedTime = Long.MAX_VALUE;
            }
          }
        }
      } else {
        predictedTime = Long.MAX_VALUE;
      }
      synchronized (this.owner.lock) {
        this.owner.nextTriggerTime = predictedTime;
        // Time left until the prediction, measured against elapsedRealtime and compared with each
        // trigger's timeout.
        long remaining = predictedTime - SystemClock.elapsedRealtime();
        TriggerManager triggerManager = this.owner;
        LinkedHashSet set = (LinkedHashSet) triggerManager.triggersByComponent.get(triggerManager.component);
        if (set != null) {
          Iterator iterator = set.iterator();
          while (iterator.hasNext()) {
            Trigger trigger = (Trigger) iterator.next();
            float threshold = trigger.threshold;
            // -1 and Long.MAX_VALUE never count as reached, so time-based triggers fire only on a
            // real prediction that falls within their timeout.
            boolean timeReached = predictedTime != -1L && predictedTime != Long.MAX_VALUE
                && remaining <= trigger.timeoutMillis;
            int flags = trigger.flags;
            // Flags 3 needs both conditions, flags 1 only the time and flags 2 only the
            // temperature; other flag values never fire.
            if (flags == 3 && temperature >= threshold && timeReached
                || (timeReached && flags == 1 || temperature >= threshold && flags == 2)) {
              // A fired trigger is removed from its set, so each trigger fires at most once.
              this.owner.firedTriggers.add(trigger);
              iterator.remove();
            }
          }
        }
      }
      ArrayList arrayList = this.owner.firedTriggers;
      int size = arrayList.size();
      for (int i = 0; i < size; i++) {
        TriggerCallback callback = ((Trigger) arrayList.get(i)).callback;
        // The cast assumes the callback is a ClientDeathRecipient, and the temperature is
        // headroom-adjusted as in readSample. Exceptions from a client are ignored, so the
        // remaining triggers still fire.
        try {
          ((ClientDeathRecipient) callback).callback.onTriggerActivated(
              ((ClientDeathRecipient) callback).service.adjustForHeadroom(temperature), predictedTime);
        } catch (Exception e) {
        }
      }
      // Cleared so that the next check starts with an empty list.
      this.owner.firedTriggers.clear();
      // Reschedules only while the manager is active.
      this.owner.scheduleCheck();
    } else if (what != 2) {
      int unknownWhat = message.what;
      StringBuilder stringBuilder = new StringBuilder(33);
      stringBuilder.append("Unknown message type: ");
      stringBuilder.append(unknownWhat);
      String errorMessage = stringBuilder.toString();
      throw new IllegalStateException(errorMessage);
    } else {
      this.owner.history.reset();
    }
    return true;
  }
}
