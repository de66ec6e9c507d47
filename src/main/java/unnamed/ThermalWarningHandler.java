/*
 * Runs the thermal warning check on the controller's handler. Message 1 refreshes the cached
 * temperatures, escalates through hard exit, soft exit, a warning notification and battery range
 * warnings, then schedules the next check 10 seconds later; message 2 cancels the shown warning.
 * Each warning records its time in the controller, and the 30 second gap since the last warning
 * decides whether a new warning may show or whether a repeated throttle condition becomes an exit
 * flow. The throttling and pendingThrottle flags live on the controller, so they persist between
 * checks.
 */
package unnamed;

import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;

import com.google.vr.vrcore.application.VrCoreApplication;

final class ThermalWarningHandler implements Handler.Callback {
  final ThermalWarningController owner;

  public ThermalWarningHandler(ThermalWarningController thermalWarningController) {
    this.owner = thermalWarningController;
  }

  @Override
  public final boolean handleMessage(Message message) {
    int what = message.what;
    // Any message other than 1 or 2 is a programming error and throws.
    if (what != 1) {
      if (what != 2) {
        int unknownWhat = message.what;
        StringBuilder stringBuilder = new StringBuilder(55);
        stringBuilder.append("Unknown message type ");
        stringBuilder.append(unknownWhat);
        stringBuilder.append(", please fix your code.");
        String errorMessage = stringBuilder.toString();
        throw new IllegalStateException(errorMessage);
      }
      this.owner.cancelSystemMessage();
    } else if (this.owner.checking.get()) {
      ThermalWarningController thermalWarningController = this.owner;
      // All thresholds and the current temperature are read once after this refresh, so every
      // decision below uses the same snapshot.
      thermalWarningController.thermalState.refresh();
      float currentTemp = thermalWarningController.thermalState.getCurrentTemp();
      float batteryTemp = thermalWarningController.thermalState.getBatteryTemp();
      float throttleTemp = thermalWarningController.thermalState.throttleTemp;
      float warningTemp = thermalWarningController.thermalState.getWarningTemp();
      float hardExitTemp = thermalWarningController.thermalState.hardExitTemp;
      float[] batteryTemps = thermalWarningController.thermalState.batteryTemps;
      float[] batteryLimits = thermalWarningController.thermalState.batteryLimits;
      String valueOf = String.valueOf(thermalWarningController.thermalState);
      StringBuilder stringBuilder3 = new StringBuilder((String.valueOf(valueOf).length() + 9));
      stringBuilder3.append("THERMAL: ");
      stringBuilder3.append(valueOf);
      stringBuilder3.toString();
      long elapsedRealtime = SystemClock.elapsedRealtime();
      // This is measured before any warning in this pass, so every later branch in the same pass
      // compares against the previous warning time.
      long sinceLastWarning = elapsedRealtime - thermalWarningController.lastWarningTime;
      // The labelled block lets the hard and soft exit branches skip all later checks with break.
      checks: {
        // At or above the hard exit limit, the user is forced out of VR, but only when the manager
        // exists and VR is active; otherwise control falls through to the throttle checks.
        if (hardExitTemp <= currentTemp) {
          VrCoreApplication application =
              ((VrCoreServiceAdapter) thermalWarningController.thermalSensors).listenerService.application;
          DaydreamManager daydreamManager = application.daydreamManager;
          if (daydreamManager == null) {
            Log.w("VrCoreListenerService", "THERMAL: DaydreamManager unavailable, cannot show shutdown UI.");
          } else if (application.getVrState().isInVr()) {
            daydreamManager.launchHardExitFlow();
            Log.i("ThermalWarningManager",
                "THERMAL: over VR shutdown temperature limit, launched hard 'exit VR' flow.");
            valueOf = String.valueOf(thermalWarningController.thermalState);
            stringBuilder3 = new StringBuilder((String.valueOf(valueOf).length() + 9));
            stringBuilder3.append("THERMAL: ");
            stringBuilder3.append(valueOf);
            Log.i("ThermalWarningManager", stringBuilder3.toString());
            ThermalInfoCache thermalState = thermalWarningController.thermalState;
            // Both flow times are updated together under the cache's lock.
            synchronized (thermalState.lock) {
              thermalState.lastFlowTime = elapsedRealtime;
              thermalState.lastHardExitFlowTime = System.currentTimeMillis();
            }
            break checks;
          }
        }
        // Entered on a fresh throttle condition or on one left pending by an earlier check, but
        // not once throttling has started.
        if ((throttleTemp <= currentTemp || thermalWarningController.pendingThrottle)
            && !thermalWarningController.throttling) {
          // Still too hot shortly after the warning was shown: ask the user to leave VR.
          if (sinceLastWarning < 30000L) {
            VrCoreApplication application =
                ((VrCoreServiceAdapter) thermalWarningController.thermalSensors).listenerService.application;
            DaydreamManager daydreamManager = application.daydreamManager;
            if (daydreamManager != null) {
              if (application.getVrState().isInVr()) {
                daydreamManager.launchSoftExitFlow();
                Log.i("ThermalWarningManager",
                    "THERMAL: over VR throttling limit, launched soft 'exit VR' flow.");
                valueOf = String.valueOf(thermalWarningController.thermalState);
                stringBuilder3 = new StringBuilder((String.valueOf(valueOf).length() + 9));
                stringBuilder3.append("THERMAL: ");
                stringBuilder3.append(valueOf);
                Log.i("ThermalWarningManager", stringBuilder3.toString());
                ThermalInfoCache thermalState = thermalWarningController.thermalState;
                synchronized (thermalState.lock) {
                  thermalState.lastHardWarnTime = elapsedRealtime;
                  thermalState.lastSoftExitFlowTime = System.currentTimeMillis();
                }
                // Once the soft exit launches, throttling stays true, so later checks skip this
                // branch; the pending flag is cleared and the warning notification is cancelled.
                thermalWarningController.pendingThrottle = false;
                thermalWarningController.throttling = true;
                thermalWarningController.lastWarningTime = elapsedRealtime;
                thermalWarningController.cancelSystemMessage();
                break checks;
              }
            } else {
              Log.w("VrCoreListenerService",
                  "THERMAL: DaydreamManager unavailable, cannot show thermal exit UI.");
            }
          }
          // Reached when the last warning is 30 seconds old or more, when VR is not active, or
          // when the manager is missing; the next check then re-enters this branch even if the
          // temperature has dropped below the throttle limit. For example, with the warning limit
          // also exceeded, a check at t=40000 after a warning at t=0 sets this flag and shows a
          // new warning, so the check at t=50000 sees a 10000 ms gap and launches the soft exit.
          thermalWarningController.pendingThrottle = true;
        }
        if (warningTemp <= currentTemp) {
          // Warnings are limited to one per 30 seconds.
          if (sinceLastWarning >= 30000L) {
            thermalWarningController.thermalState.recordWarning(elapsedRealtime);
            thermalWarningController.lastWarningTime = elapsedRealtime;
            Log.i("ThermalWarningManager",
                "THERMAL: near VR throttling limit, showing warning notification.");
            valueOf = String.valueOf(thermalWarningController.thermalState);
            stringBuilder3 = new StringBuilder((String.valueOf(valueOf).length() + 9));
            stringBuilder3.append("THERMAL: ");
            stringBuilder3.append(valueOf);
            Log.i("ThermalWarningManager", stringBuilder3.toString());
            Resources resources = thermalWarningController.context.getResources();
            String text = DeviceVariant.useAlternateStrings
                ? resources.getString(2131755692)
                : resources.getString(2131755693);
            thermalWarningController.showWarningNotification(resources.getString(2131755694), text);
          }
        } else {
          // Falling below the warning limit removes any shown warning notification.
          thermalWarningController.cancelSystemMessage();
        }
        // Battery checks run only when enabled and when at least 30 seconds have passed since the
        // last warning.
        if (thermalWarningController.batteryChecked && sinceLastWarning >= 30000L) {
          // Each array needs a lower bound at index 0 and an upper bound at index 1.
          if (batteryTemps == null || batteryTemps.length < 2) {
            Log.w("ThermalWarningManager", "Not enough battery throttling temperatures");
          } else {
            // Registering with a null receiver returns the current sticky battery intent without
            // subscribing, and status defaults to -1 when it is missing.
            int status = thermalWarningController.context
                .registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"))
                .getIntExtra("status", -1);
            // Only while charging (2) or full (5).
            if (status == 2 || status == 5) {
              // A temperature equal to either bound counts as outside the range, and the message
              // shown depends on which bound was crossed.
              if (batteryTemps[0] >= batteryTemp || batteryTemps[1] <= batteryTemp) {
                StringBuilder stringBuilder4 = new StringBuilder(64);
                stringBuilder4.append("Outside battery charging temperature range, temp=");
                stringBuilder4.append(batteryTemp);
                Log.w("ThermalWarningManager", stringBuilder4.toString());
                valueOf = String.valueOf(thermalWarningController.thermalState);
                stringBuilder3 = new StringBuilder((String.valueOf(valueOf).length() + 9));
                stringBuilder3.append("THERMAL: ");
                stringBuilder3.append(valueOf);
                Log.i("ThermalWarningManager", stringBuilder3.toString());
                Resources resources = thermalWarningController.context.getResources();
                if (batteryTemps[0] >= batteryTemp) {
                  thermalWarningController.showWarningNotification("", resources.getString(2131755144));
                } else {
                  thermalWarningController.showWarningNotification("", resources.getString(2131755235));
                }
                thermalWarningController.thermalState.recordWarning(elapsedRealtime);
                thermalWarningController.lastWarningTime = elapsedRealtime;
              }
              // The operating range is checked even if the charging range warning was just shown,
              // so both can show in one check under the same system message id.
              if (batteryLimits == null || batteryLimits.length < 2) {
                Log.w("ThermalWarningManager", "Not enough battery shutdown temperatures");
              } else if (batteryLimits[0] >= batteryTemp || batteryLimits[1] <= batteryTemp) {
                StringBuilder stringBuilder5 = new StringBuilder(65);
                stringBuilder5.append("Outside battery operating temperature range, temp=");
                stringBuilder5.append(batteryTemp);
                Log.w("ThermalWarningManager", stringBuilder5.toString());
                valueOf = String.valueOf(thermalWarningController.thermalState);
                stringBuilder3 = new StringBuilder((String.valueOf(valueOf).length() + 9));
                stringBuilder3.append("THERMAL: ");
                stringBuilder3.append(valueOf);
                Log.i("ThermalWarningManager", stringBuilder3.toString());
                Resources resources = thermalWarningController.context.getResources();
                if (batteryLimits[0] >= batteryTemp) {
                  thermalWarningController.showWarningNotification("", resources.getString(2131755145));
                } else {
                  thermalWarningController.showWarningNotification("", resources.getString(2131755236));
                }
                thermalWarningController.thermalState.recordWarning(elapsedRealtime);
                thermalWarningController.lastWarningTime = elapsedRealtime;
              }
            }
          }
        }
      }
      // Removing pending checks first keeps a single check queued.
      this.owner.handler.removeMessages(1);
      this.owner.handler.sendEmptyMessageDelayed(1, 10000L);
    }
    return true;
  }
}
