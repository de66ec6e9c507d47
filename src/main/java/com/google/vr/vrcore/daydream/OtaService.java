/*
 * Runs a firmware update for one controller as a foreground service, with the controller's address
 * taken from the start intent. onStartCommand resets the run, ends at once when there is no
 * address or no update is needed, takes a maintenance lock, starts a SuotaController with this
 * service as its callback and arms a 30-second connection timeout. The connection, send, reboot
 * and progress callbacks read otaState to decide what each event means. Every outcome passes
 * through finishOta, which records the code, logs one event and hands the code on. release() stops
 * the driver, returns the lock and leaves the foreground.
 */
package com.google.vr.vrcore.daydream;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.google.vr.vrcore.application.VrCoreApplication;

import java.io.IOException;

import unnamed.AnimatorRes;
import unnamed.AppInfoClient;
import unnamed.ChunkedPayload;
import com.google.common.logging.nano.ControllerEvent;
import unnamed.ControllerInfo;
import unnamed.ControllerReconnectTimeoutTask;
import unnamed.FirmwareListener;
import unnamed.FirmwareSendTask;
import unnamed.FirmwareVersions;
import unnamed.MaintenanceLock;
import unnamed.NotificationBuilder;
import unnamed.OtaCompletionTask;
import unnamed.OtaProgressNotifyTask;
import unnamed.OtaService2;
import unnamed.OtaSimulator;
import unnamed.OtaStatusHelper;
import unnamed.ControllerRebootTask;
import unnamed.SettingsStore;
import unnamed.StringIds;
import unnamed.SuotaCallback;
import unnamed.SuotaController;

/** Foreground service that pushes firmware OTA updates to a controller. */
public class OtaService extends Service implements SuotaCallback, OtaService2 {
  public static final String TAG = OtaService.class.getSimpleName();

  public VrCoreApplication application;
  /**
   * Gets the final code straight from finishOta only when no handler exists; otherwise the code
   * goes through OtaCompletionTask.
   */
  public FirmwareListener listener;
  /**
   * The driver for the current run; it is replaced on each start and set to null by release().
   */
  public SuotaController otaController;

  public AppInfoClient eventLogger;
  public NotificationManager notificationManager;

  /**
   * Null means no lock is held. Once set, it stays held across runs until release().
   */
  private MaintenanceLock maintenanceLock;
  /**
   * Main-looper handler. It is still null on a first run that ends before it is created, which
   * makes finishOta report and stop directly.
   */
  private Handler handler;
  private SettingsStore prefs;
  /**
   * Target address from the start intent; buildNotification also puts it into the notification's
   * tap intent.
   */
  private String mac;

  /**
   * Bundled firmware found once at creation. It is compared with the last stored controller
   * version for the early skip and logged as the bundled version.
   */
  private String swRevision;
  /**
   * The controller's revision before sending; events report it in place of the stored one once it
   * is set.
   */
  private String pendingVersion;
  /**
   * elapsedRealtime base for every duration this run logs.
   */
  private long startTimeMs;
  /**
   * Accessed only through the synchronized getter and setter below.
   */
  private int errorCode;

  public int otaState = STATE_CONNECTING;
  /**
   * Last fraction passed to onProgress.
   */
  float progress;

  public static final int STATE_CONNECTING = 0;  // waiting for initial connection
  public static final int STATE_IN_PROGRESS = 1;  // in progress, cannot reconnect
  public static final int STATE_REBOOTING = 2;  // rebooting, waiting for reconnection
  public static final int STATE_COMPLETED = 3;  // OTA completed
  public static final int STATE_COMPLETED_TRIVIAL = 4; // no OTA needed

  private static final int FOREGROUND_NOTIFICATION_ID = 1;

  /**
   * A single shared instance, so removeCallbacks in onStateChanged cancels exactly the posted
   * timeout.
   */
  public final Runnable timeoutTask = new ControllerReconnectTimeoutTask(this);

  @Override
  public void onCreate() {
    prefs = new SettingsStore(this);
    application = VrCoreApplication.fromService(this);
    eventLogger = application.componentRegistry;
    // Registers this instance with the application; onDestroy clears it again.
    application.setOtaService(this);
    swRevision = FirmwareVersions.findFirmwareFile(this);

    notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    // Enters the foreground before any early exit, so even a run that ends at once has shown the
    // notification; release() takes it down.
    startForeground(
        FOREGROUND_NOTIFICATION_ID,
        buildNotification(
            getString(StringIds.otaNotificationTitle), getString(StringIds.otaNotificationText)));

    mac = intent.getStringExtra("mac");

    // Per-run reset, so a restart with a new intent does not inherit the previous run's time, code
    // or state.
    startTimeMs = SystemClock.elapsedRealtime();
    setErrorCode(0);
    otaState = STATE_CONNECTING;

    if (mac == null) {
      Log.e(TAG, "MAC address was not received.");
      // On a first run the handler is still null here, so finishOta calls the listener and
      // stopSelf itself.
      finishOta(2);
      return Service.START_NOT_STICKY;
    }

    // A simulated update reports progress and ends with the requested code, without a controller.
    if (intent.hasExtra("simulationMode")) {
      // Gives the simulated finishOta calls a handler, so their results go through
      // OtaCompletionTask.
      handler = new Handler(Looper.getMainLooper());
      otaState = STATE_IN_PROGRESS;
      new OtaSimulator(this, intent.getIntExtra("simulationMode", 0)).advanceSimulation();
      return Service.START_NOT_STICKY;
    }

    // Skips the run when the target is the saved controller, a last revision is stored for it, and
    // the bundled file is not newer than that revision.
    if (mac.equals(prefs.getDeviceIdentity())
        && prefs.getLastDeviceId() != null
        && !FirmwareVersions.isNewerVersion(swRevision, prefs.getLastDeviceId())) {
      otaState = STATE_COMPLETED_TRIVIAL;
      finishOta(0);
      return Service.START_NOT_STICKY;
    }

    // Taken only after the early exits. release() gives it back. A run that follows another keeps
    // the lock already held, so maintenance mode does not drop in between.
    if (maintenanceLock == null) {
      maintenanceLock = application.controllerState.acquireMaintenanceLock("OtaService");
    }

    // Created before the driver starts, because the callbacks post to it.
    handler = new Handler(Looper.getMainLooper());

    // The previous driver is stopped without a callback, so its abort does not end this run.
    if (otaController != null) {
      otaController.callback = null;
      otaController.stop();
    }
    otaController = new SuotaController(application, mac);
    // The driver starts only when idle (states 0 and 4), with this service as its callback, set
    // before start() so that the first connection event reaches it.
    boolean started = otaController.startUpdate(this);
    // A driver that is not idle refuses to start; the run then fails with code 4.
    if (!started) {
      Log.e(TAG, "SuotaController failed to start().");
      finishOta(4);
      return Service.START_NOT_STICKY;
    }

    Log.i(TAG, "Started OTA, waiting for connection event.");
    eventLogger.logEvent(7053, buildControllerEvent());
    // As after the reboot, a controller that does not connect within 30 seconds ends the run.
    handler.postDelayed(timeoutTask, 30000L);

    // If the process is killed, the system restarts the service with this same intent, so the
    // update is tried again. The early exits return START_NOT_STICKY and are not redelivered.
    return Service.START_REDELIVER_INTENT;
  }

  @Override
  public void onDestroy() {
    application.setOtaService(null);
    release();
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }

  @Override
  public final void onStateChanged(int connState) {
    String connStateString = "connection state invalid";
    switch (connState) {
      case 0:
        connStateString = "STATE_DISCONNECTED";
        break;
      case 1:
        connStateString = "STATE_CONNECTING";
        break;
      case 2:
        connStateString = "STATE_CONNECTED";
        break;
      case 3:
        connStateString = "STATE_DISCONNECTING";
        break;
    }
    connStateString = String.valueOf(connStateString);

    String otaStateString = "ota state invalid";
    switch (otaState) {
      case STATE_CONNECTING:
        otaStateString = "STATE_CONNECTING";
        break;
      case STATE_IN_PROGRESS:
        otaStateString = "STATE_IN_PROGRESS";
        break;
      case STATE_REBOOTING:
        otaStateString = "STATE_REBOOTING";
        break;
      case STATE_COMPLETED:
        otaStateString = "STATE_COMPLETED";
        break;
      case STATE_COMPLETED_TRIVIAL:
        otaStateString = "STATE_COMPLETED_TRIVIAL";
        break;
    }
    otaStateString = String.valueOf(otaStateString);

    Log.i(
        TAG,
        new StringBuilder(57 + connStateString.length() + otaStateString.length())
            .append("onConnectionStateChange, connection state: ")
            .append(connStateString)
            .append(", OTA state: ")
            .append(otaStateString)
            .append(".")
            .toString());

    // A connect event counts only while waiting, in STATE_CONNECTING or STATE_REBOOTING. A
    // disconnect counts only in STATE_IN_PROGRESS. A disconnect while waiting is ignored and left
    // to the timeout.
    if (connState == 2) {
      if (otaState == STATE_CONNECTING || otaState == STATE_REBOOTING) {
        handler.removeCallbacks(timeoutTask);
        // The value checked as the battery level is read from deviceInfo.sensorVersion.
        Integer batteryLevel = otaController.deviceInfo.sensorVersion;
        String swRevision = otaController.deviceInfo.softwareRevision;
        String fwRevision = otaController.deviceInfo.firmwareRevision;
        // Stores the revision only for the saved controller; onStartCommand's early skip reads it
        // on the next start.
        if (fwRevision != null && otaController.deviceAddress.equals(prefs.getDeviceIdentity())) {
          prefs.setLastDeviceId(fwRevision);
        }
        // Both revisions are needed: the software revision picks the firmware file, and the
        // firmware revision is compared with it.
        if (swRevision == null || fwRevision == null) {
          Log.e(
              TAG,
              new StringBuilder(
                  67 + String.valueOf(swRevision).length() + String.valueOf(fwRevision).length())
                  .append("Required ControllerInfo field missing. sw revision: ")
                  .append(swRevision)
                  .append(", fw revision: ")
                  .append(fwRevision)
                  .toString());
          finishOta(4);
          return;
        }
        // A missing filename or an unreadable asset both end the run with code 7.
        ChunkedPayload firmware = findFirmware(swRevision);
        if (firmware == null) {
          finishOta(7);
          return;
        }
        // A first connection checks the battery, then the version, before sending anything.
        if (otaState == STATE_CONNECTING) {
          if (batteryLevel == null) {
            Log.e(TAG, new StringBuilder(23 + String.valueOf(batteryLevel).length())
                .append("Battery level missing: ")
                .append(batteryLevel)
                .toString());
            finishOta(8);
            return;
          }
          // The threshold is exclusive: a level of 24 fails with code 3, while 25 passes.
          if (batteryLevel.intValue() < 25) {
            finishOta(3);
            return;
          }
          // firmware.name is the version taken from the asset's filename, so this compares the
          // bundled version with the controller's current revision.
          if (!FirmwareVersions.isNewerVersion(firmware.name, fwRevision)) {
            Log.i(
                TAG,
                String.valueOf(fwRevision).length() != 0
                    ? "Connected to controller, no OTA required, up to date version: "
                    .concat(String.valueOf(fwRevision))
                    : new String("Connected to controller, no OTA required, up to date version: "));
            otaState = STATE_COMPLETED_TRIVIAL;
            finishOta(0);
            return;
          }
          pendingVersion = fwRevision;
          // Sending is posted to the main looper rather than run inside this callback.
          handler.post(new FirmwareSendTask(this, firmware));
        } else if (otaState == STATE_REBOOTING) {
          // After the reboot, the controller must report exactly the version that was sent; any
          // other revision fails with code 6.
          if (!fwRevision.equals(firmware.name)) {
            Log.e(
                TAG,
                new StringBuilder(
                    76
                        + String.valueOf(firmware.name)
                        .length()
                        + String.valueOf(fwRevision)
                        .length())
                    .append("Reconnect succeeded, but wrong FW revision ")
                    .append(fwRevision)
                    .append(", expected ")
                    .append(firmware.name)
                    .append(", device rejected OTA?")
                    .toString());
            finishOta(6);
            return;
          }
          Log.i(
              TAG,
              fwRevision.length() != 0
                  ? "Reconnect completed, controller FW now up to date: ".concat(fwRevision)
                  : new String("Reconnect completed, controller FW now up to date: "));
          otaState = STATE_COMPLETED;
          finishOta(0);
        }
      }
    } else if (otaState == STATE_IN_PROGRESS) {
      Log.e(TAG, "Disconnected while OTA in progress.");
      finishOta(4);
    }
  }

  @Override
  public final void onUpdateComplete(int status) {
    if (OtaStatusHelper.isError(status)) {
      Log.e(
          TAG,
          String.valueOf(OtaStatusHelper.getStatusMessage(status)).length() != 0
              ? "Failed to send firmware: "
              .concat(String.valueOf(OtaStatusHelper.getStatusMessage(status)))
              : new String("Failed to send firmware: "));
      finishOta(status);
      return;
    }
    handler.post(new ControllerRebootTask(this, handler));
  }

  @Override
  public final void onRebootComplete(int status) {
    if (OtaStatusHelper.isError(status)) {
      finishOta(4);
      return;
    }
    Log.i(TAG, "Reboot complete, waiting for reconnection.");
  }

  @Override
  public final void onProgress(float frac) {
    progress = frac;
    handler.post(new OtaProgressNotifyTask(this, frac));
  }

  /**
   * Logs exactly one event per call. An error code logs an error event. Success logs a duration
   * event for the trivial or full completion. Success in any other state is logged as a mismatch
   * with an error event.
   */
  public final void finishOta(int code) {
    setErrorCode(code);
    if (OtaStatusHelper.isError(code)) {
      eventLogger.logEvent(7052, buildErrorEvent(code));
    } else if (otaState == STATE_COMPLETED_TRIVIAL) {
      eventLogger.logEvent(7055, buildDurationEvent());
    } else if (otaState == STATE_COMPLETED) {
      eventLogger.logEvent(7054, buildDurationEvent());
      Log.i(
          TAG,
          new StringBuilder(44)
              .append("Full OTA completed in ")
              .append(SystemClock.elapsedRealtime() - startTimeMs)
              .append("ms")
              .toString());
    } else {
      Log.e(
          TAG,
          new StringBuilder(64)
              .append("Received SUCCESS status, but state is not COMPLETED: ")
              .append(otaState)
              .toString());
      eventLogger.logEvent(7054, buildErrorEvent(code));
    }
    // Without a handler, the code is delivered and the service stopped right here. Otherwise
    // OtaCompletionTask takes over on the main looper.
    if (handler == null) {
      if (listener != null) {
        listener.onCode(code);
      }
      stopSelf();
      return;
    }
    handler.post(new OtaCompletionTask(this, code));
  }

  /**
   * Tapping the notification opens OtaActivity for the same controller. FLAG_UPDATE_CURRENT with
   * request code 0 refreshes the extras of an existing matching PendingIntent.
   */
  public final Notification buildNotification(String title, String text) {
    Intent intent = new Intent(this, OtaActivity.class);
    if (mac != null) {
      intent.putExtra("mac", mac);
    }
    PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intent,
        PendingIntent.FLAG_UPDATE_CURRENT);

    NotificationBuilder builder = new NotificationBuilder(this)
        .setSmallIcon(AnimatorRes.notificationIcon)
        .setContentTitle(title)
        .setContentText(text);
    builder.contentIntent = contentIntent;
    return builder.build();
  }

  public final boolean isOtaDone() {
    return otaState == STATE_COMPLETED || otaState == STATE_COMPLETED_TRIVIAL;
  }

  /**
   * Synchronized so a reader on another thread sees the latest code set by finishOta or
   * onStartCommand.
   */
  final synchronized int getErrorCode() {
    return errorCode;
  }

  private final synchronized void setErrorCode(int code) {
    errorCode = code;
  }

  /**
   * Fields are set to null after use, so repeated calls (from a completion path and onDestroy)
   * stop the driver and release the lock only once.
   */
  public final void release() {
    if (otaController != null) {
      otaController.stop();
      otaController = null;
    }
    if (maintenanceLock != null) {
      maintenanceLock.release();
      maintenanceLock = null;
    }
    if (Build.VERSION.SDK_INT >= 24) {
      // Detaching leaves the notification showing after the service leaves the foreground; before
      // API 24 it is removed instead.
      stopForeground(2); // STOP_FOREGROUND_DETACH
    } else {
      stopForeground(true);
    }
  }

  /**
   * Finds the asset name for the controller's software revision and parses it with the version
   * taken from that name. It returns null, after logging, when there is no name or reading fails.
   */
  private final ChunkedPayload findFirmware(String swRev) {
    String filename = FirmwareVersions.getFirmwareFileName(this, swRev);
    if (filename == null) {
      Log.e(
          TAG,
          String.valueOf(swRev).length() != 0
              ? "Not able to find firmware filename for SW revision ".concat(String.valueOf(swRev))
              : new String("Not able to find firmware filename for SW revision "));
      return null;
    }
    try {
      return ChunkedPayload.readChunked(
          getResources().getAssets().open(filename), FirmwareVersions.extractVersion(filename));
    } catch (IOException e) {
      Log.e(
          TAG,
          new StringBuilder(45 + String.valueOf(filename).length() + String.valueOf(e).length())
              .append("Error reading firmware asset file: ")
              .append(filename)
              .append(" . error: ")
              .append(e)
              .toString());
      return null;
    }
  }

  /**
   * Fills controller fields from the driver's device info when a driver exists. It adds the
   * bundled version and the pre-update revision, falling back to the stored last revision.
   */
  private final ControllerEvent buildControllerEvent() {
    ControllerEvent event = ControllerInfo.toProto(
        otaController == null ? null : otaController.deviceInfo);
    event.details.controllerInfo.bundledVersion = swRevision;
    if (pendingVersion != null) {
      event.details.controllerInfo.controllerVersion = pendingVersion;
    } else {
      event.details.controllerInfo.controllerVersion = prefs.getLastDeviceId();
    }
    return event;
  }

  /**
   * Time since this run's onStartCommand reset.
   */
  public final ControllerEvent buildDurationEvent() {
    ControllerEvent event = buildControllerEvent();
    event.durationMs = SystemClock.elapsedRealtime() - startTimeMs;
    return event;
  }

  /**
   * Logs the readable message for the status and attaches its mapped error code to a duration
   * event.
   */
  private final ControllerEvent buildErrorEvent(int err) {
    Log.e(
        TAG,
        String.valueOf(OtaStatusHelper.getStatusMessage(err)).length() != 0
            ? "Received OTA error: ".concat(String.valueOf(OtaStatusHelper.getStatusMessage(err)))
            : new String("Received OTA error: "));
    ControllerEvent event = buildDurationEvent();
    event.details.errorCode = OtaStatusHelper.toErrorCode(err);
    return event;
  }
}
