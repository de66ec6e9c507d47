/*
 * Runs VR screen captures. Each start command goes through handleIntent, which checks chord
 * settings, storage permission, a per-package block list, screen on and off actions, and a token
 * created by VrCore. Only then does it toggle a video recording, take a screenshot or run an ADB
 * command. A recording starts by configuring the shared MediaRecorder and then handing its surface
 * bundle to the capture client so frames reach it; stopping clears that surface before stopping
 * the recorder. onCreate binds the capture client, and onDestroy cancels any screenshot save,
 * stops and releases the recorder, disconnects and unregisters. Any command that handleIntent
 * rejects stops the service.
 */
package com.google.vr.vrcore.capture.record;

import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;
import android.util.Pair;
import android.view.WindowManager;

import com.google.vr.vrcore.R;
import com.google.vr.vrcore.application.VrCoreApplication;
import com.google.vr.vrcore.base.Consts;
import com.google.vr.vrcore.base.api.VrCoreUtils;

import java.io.IOException;

import unnamed.CaptureClient;
import unnamed.CaptureError;
import unnamed.CaptureEventBuilder;
import unnamed.CaptureEventProto;
import unnamed.CaptureInfo;
import unnamed.CaptureInfoBuilder;
import unnamed.ChordingState;
import unnamed.ChordingStateBuilder;
import unnamed.DaydreamEventType;
import unnamed.DaydreamHelper;
import unnamed.DeviceUtils;
import unnamed.EventLogger;
import unnamed.FrameSaver;
import unnamed.GConfigManager;
import unnamed.LocalBroadcastManager;
import unnamed.NotificationBuilder;
import unnamed.NotificationConfig;
import unnamed.OverlayWindow;
import unnamed.RecorderCaptureCallbacks;
import unnamed.RecorderErrorListener;
import unnamed.RecorderNotifier;
import unnamed.RecorderReceiver;
import unnamed.RecordingConfig;
import unnamed.Watchdog;
import unnamed.ScreenshotCallback;
import unnamed.ScreenshotConfig;
import unnamed.ScreenshotSession;
import unnamed.VideoRecorder;
import unnamed.VrSettings;
import unnamed.VrUtils;

public class RecorderService extends Service {
  public final Handler handler = new Handler(Looper.getMainLooper());

  public VrSettings settings;
  public RecorderNotifier notifier;
  public CaptureClient captureClient;
  public EventLogger logger;

  /**
   * Started when a recording starts or the screen goes off during one, and stopped when the screen
   * comes back on.
   */
  public final Watchdog screenEvents = new Watchdog(this);

  /**
   * Passed to the capture client. Its restartPending flag hides the overlay indicator, and its
   * service reference is used to start the watchdog.
   */
  final RecorderCaptureCallbacks captureCallbacks = new RecorderCaptureCallbacks(this);
  private final ScreenshotCallback screenshotCallback = new RecorderErrorListener(this);

  // Broadcast receiver and intent handling.
  private final RecorderReceiver broadcastReceiver = new RecorderReceiver(this);
  /**
   * Holds at most one FrameSaver at a time. A non-null saver means a screenshot is still being
   * saved.
   */
  private final ScreenshotSession screenshooter = new ScreenshotSession(this);
  public final VideoRecorder videoRecorder = new VideoRecorder(this);

  /** Screen recording indicator overlay; null when the overlay is not used. */
  private OverlayWindow indicatorOverlay;
  /**
   * Checked in handleIntent against the package of the "recordingComponent" extra. A match rejects
   * the intent.
   */
  private GConfigManager blacklist;

  /**
   * Static entry point that stops a recording without chord logging, the same as the ADB STOP
   * command.
   */
  public static void stopRecordingFromService(RecorderService service) {
    service.stopRecording(false);
  }

  @Override
  public final IBinder onBind(Intent intent) {
    Log.e("RecorderService", ".onBind not supported");
    // Returning null refuses binding, so the service is driven only through start intents.
    return null;
  }

  @Override
  public final void onCreate() {
    Log.i("RecorderService", "onCreate");
    VrUtils.setProcessName("SysUi");
    settings = new VrSettings(this);
    blacklist = GConfigManager.getInstance(this);
    logger = VrCoreApplication.fromService(this).eventLogger;

    // Only show indicator overlay if VR Window management is not available.
    boolean vrWindowManagementEnabled = settings.isSystemOverlayEnabled();
    // The overlay exists only when the device lacks support and the system overlay is off. A null
    // overlay makes updateIndicator send a VR broadcast instead.
    if (!settings.isSupportedByDevice() && !vrWindowManagementEnabled) {
      indicatorOverlay = new OverlayWindow(
              this, (WindowManager) getSystemService(Context.WINDOW_SERVICE), settings);
    }

    notifier = new RecorderNotifier(this);
    CaptureClient client = new CaptureClient(this, captureCallbacks);
    captureClient = client;
    // A client that is still marked bound is only logged; the bind below is attempted anyway.
    if (client.bound) {
      Log.w("CaptureClient", "Ignoring reconnect.");
    }
    Intent bindIntent = new Intent("com.google.vr.vrcore.BIND_CAPTURE_SERVICE");
    bindIntent.setPackage("com.google.vr.vrcore");
    // The bindService result is kept in client.bound and decides whether the failed attempt is
    // released below.
    boolean connected = client.bound =
        client.context.bindService(bindIntent, client, Context.BIND_AUTO_CREATE);
    Log.i("CaptureClient", ".connect " + connected);
    if (!client.bound) {
      // Release the failed binding attempt.
      client.context.unbindService(client);
    }
  }

  @Override
  public final void onDestroy() {
    Log.i("RecorderService", ".onDestroy");
    ScreenshotSession session = screenshooter;
    FrameSaver frameSaver = session.saver;
    // A pending screenshot save is cancelled before its save thread is told to quit.
    if (frameSaver != null) {
      frameSaver.cancelSave();
    }
    session.saveThread.quit();

    VideoRecorder recorder = videoRecorder;
    Log.i("VideoRecorder", ".destroy");
    // Stops an active recording before the MediaRecorder is released, since a released recorder
    // cannot be used again.
    if (recorder.isRecording()) {
      recorder.stopRecording();
    }
    recorder.recorder.release();

    captureClient.disconnect();
    if (indicatorOverlay != null) {
      indicatorOverlay.hide();
    }
    RecorderReceiver receiver = broadcastReceiver;
    // Unregisters the receiver, which startRecording registers only for recordings started by a
    // chord.
    LocalBroadcastManager.getInstance(receiver.service).unregisterReceiver(receiver);
  }

  @Override
  public final int onStartCommand(Intent intent, int flags, int startId) {
    Log.i("RecorderService", ".onStartCommand");
    // A rejected or failed intent stops the service. START_NOT_STICKY means the system does not
    // recreate it with a null intent after the process is killed.
    if (!handleIntent(intent)) {
      stopSelf();
    }
    return START_NOT_STICKY;
  }

  /**
   * Handles capture intents and ADB commands.
   *  @return True if the intent was valid and successfully executed.
   */
  public final boolean handleIntent(Intent intent) {
    // If recording via hardware key or screenshot chording, can I record video?
    if ("com.google.vr.vrcore.TOGGLE_SCREEN_RECORDING".equals(intent.getAction())
        && !settings.isVideoChordEnabled()) {
      // Both chord actions are rejected here, before the permission check, so a disabled chord
      // never opens the permissions flow.
      Log.e("RecorderService", "Record video chord not enabled.");
      logger.log(
          DaydreamEventType.VRCORE_CAPTURE_ERROR, CaptureError.RECORDING_CHORDING_DISABLED);
      notifier.showErrorResource(R.string.record_error_settings);
      return false;
    }

    if ("com.google.vr.vrcore.TAKE_SCREENSHOT".equals(intent.getAction())
        && !settings.isScreenshotChordEnabled()) {
      Log.e("RecorderService", "Screenshot chord not enabled.");
      logger.log(
          DaydreamEventType.VRCORE_CAPTURE_ERROR, CaptureError.RECORDING_CHORDING_DISABLED);
      notifier.showErrorResource(R.string.record_error_settings);
      return false;
    }

    // Without storage permission, try the permissions flow if it is enabled.
    if (DeviceUtils.checkPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE")
        != PackageManager.PERMISSION_GRANTED) {
      // The permissions flow runs only after setup is complete, with at least one chord enabled
      // and the "enable_record_permissions_flow" setting on. Otherwise only an error notification
      // is shown.
      if (settings.isSetupComplete() && settings.isAnyChordEnabled()
          && settings.getSettingsStore().resolver.getBoolean("enable_record_permissions_flow")) {
        ComponentName appComponent = null;
        if (intent != null && intent.getStringExtra("recordingComponent") != null) {
          appComponent = ComponentName.unflattenFromString(
              intent.getStringExtra("recordingComponent"));
        }
        // Fallback target: the DaydreamHelper launcher component when Daydream is not supported,
        // and the VR dashboard activity when it is.
        ComponentName vrDashboardComponent = !settings.isDaydreamSupported()
                ? DaydreamHelper.getLauncherComponent()
                : Consts.VR_DASHBOARD_ACTIVITY_COMPONENT_NAME;
        ComponentName recordingComponent;
        // Example: an extra of "pkg/.Main" unflattens to that component. A missing extra, or one
        // without a '/', leaves appComponent null, so the fallback is used.
        if (appComponent == null) {
          Log.w(
              "RecorderService",
              String.format(
                  "No %s specified. Using %s",
                  "recordingComponent", vrDashboardComponent.flattenToShortString()));
          recordingComponent = vrDashboardComponent;
        } else {
          recordingComponent = appComponent;
        }
        Intent recordingTarget = new Intent().setComponent(recordingComponent);
        // Use |recordingComponent| as endpoint after permissions flow if it's an exported activity.
        ActivityInfo targetInfo = null;
        try {
          targetInfo = getPackageManager().getActivityInfo(recordingComponent, 0);
        } catch (PackageManager.NameNotFoundException e) {
          // Keep going with null activity info; it is treated as not exported.
        }
        // A component that cannot be resolved and one that is not exported are both replaced by
        // the fallback target.
        if (targetInfo == null || !targetInfo.exported) {
          Log.w("RecorderService",
              String.format(
                  "App %s specified by %s not exported. Using %s instead.",
                  recordingComponent.flattenToShortString(),
                  "recordingComponent",
                  vrDashboardComponent.flattenToShortString()));
          recordingTarget = new Intent().setComponent(vrDashboardComponent);
        }

        Intent permissionsIntent =
            new Intent(this, PermissionsActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("permissionRequestorIntent", recordingTarget);

        // Without device support, the METAWORLD component is opened in its exit flow with a prompt
        // string. It receives two PendingIntents, one for PermissionsActivity under the exited key
        // and one for the recording target under the exit-canceled key.
        if (!settings.isSupportedByDevice()) {
          startActivity(
              new Intent()
                  .setComponent(Consts.METAWORLD_COMPONENT_NAME)
                  .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                  .putExtra("ui_select", "exit_flow")
                  .putExtra(
                      "android.intent.extra.METAWORLD_ON_VR_EXITED_TEXT_EXTRA",
                      getString(R.string.metaworld_launch_permissions_prompt))
                  .putExtra(
                      "android.intent.extra.METAWORLD_ON_VR_EXITED_EXTRA",
                      PendingIntent.getActivity(
                          this, 0, permissionsIntent, PendingIntent.FLAG_CANCEL_CURRENT))
                  .putExtra(
                      "android.intent.extra.METAWORLD_ON_VR_EXIT_CANCELED_EXTRA",
                      PendingIntent.getActivity(
                          this, 0, recordingTarget, PendingIntent.FLAG_CANCEL_CURRENT)));
        } else {
          startActivity(permissionsIntent);
        }

      } else {
        // Permissions flow unavailable or setup not complete: show an error.
        notifier.showErrorResource(R.string.record_error_fs_permission);
      }

      // The intent is rejected whenever permission is missing, even when the permissions flow was
      // just launched.
      Log.e("RecorderService", "WRITE_EXTERNAL_STORAGE not granted. Ignoring intent.");
      logger.log(
          DaydreamEventType.VRCORE_CAPTURE_ERROR,
          CaptureError.RECORDING_FS_PERMISSION_MISSING);
      return false;
    }

    // Is the target component blacklisted?
    String component = intent.getStringExtra("recordingComponent");
    // This check runs before the screen and token branches, so an intent naming a blocked package
    // also ends a recording that is running.
    if (component != null) {
      ComponentName componentName = ComponentName.unflattenFromString(component);
      if (componentName != null && blacklist.isRecordPackageBlacklisted(
              componentName.getPackageName())) {
        String valueOf = String.valueOf(component);
        Log.e("RecorderService", valueOf.length() != 0 ? "Recording disabled for ".concat(valueOf)
                        : new String("Recording disabled for "));
        logger.log(
            DaydreamEventType.VRCORE_CAPTURE_ERROR, CaptureError.RECORDING_BLACKLISTED);
        if (!videoRecorder.isRecording()) {
          notifier.showErrorResource(R.string.record_error_blacklist);
        } else {
          // Stop the ongoing recording. No need to show an error notification since there will
          // be a stop notification instead.
          stopRecording(true);
        }
        return false;
      }
    }

    // Screen broadcasts.
    if ("com.google.vr.vrcore.SCREEN_OFF".equals(intent.getAction())) {
      // Screen actions skip the token check, and they only touch the watchdog and indicator while
      // a recording runs.
      if (videoRecorder.isRecording()) {
        screenEvents.startWatchdog();
      }
      // Return true to make sure we don't stopSelf() in onStartCommand.
      return true;
    } else if ("com.google.vr.vrcore.SCREEN_ON".equals(intent.getAction())) {
      if (videoRecorder.isRecording()) {
        screenEvents.stopWatchdog();
        updateIndicator();
      }
      return true;
    }

    PendingIntent recordingToken = intent.getParcelableExtra("recordingToken");
    // The token counts as valid only if it is a PendingIntent whose creator package VrCoreUtils
    // accepts as VrCore. It gates the two chord actions but not ADB commands.
    boolean hasValidToken =
        recordingToken != null
            && VrCoreUtils.isVrCorePackage(recordingToken.getCreatorPackage());

    try {
      if ("com.google.vr.vrcore.TOGGLE_SCREEN_RECORDING".equals(intent.getAction())) {
        if (!hasValidToken) {
          Log.e("RecorderService", "Invalid token for recording video.");
          logger.log(
              DaydreamEventType.VRCORE_CAPTURE_ERROR,
              CaptureError.RECORDING_INVALID_TOKEN);
          return false;
        }
        if (!videoRecorder.isRecording()) {
          // The same action starts a recording when none is running and stops the one that is.
          startRecording(null, true);
        } else {
          stopRecording(true);
        }
      } else if ("com.google.vr.vrcore.TAKE_SCREENSHOT".equals(intent.getAction())) {
        if (!hasValidToken) {
          Log.e("RecorderService", "Invalid token for screenshot.");
          logger.log(
              DaydreamEventType.VRCORE_CAPTURE_ERROR,
              CaptureError.RECORDING_INVALID_TOKEN);
          return false;
        }
        startScreenshot(null, true);
      } else if (settings.isExtraFeatureEnabled()) {
        // ADB commands.
        Bundle bundle = intent.getExtras();
        // Without extras, or without a "command" string, the command stays "HELP". That reaches
        // the default branch, which prints usage.
        String command = "HELP";
        if (bundle != null) {
          command = bundle.getString("command", "HELP");
        }
        switch (command) {
          case "IMAGE":
            startScreenshot(bundle, false);
            break;

          case "START":
            // ADB START passes false, so the broadcast receiver is not registered and no chord
            // flag is logged for this recording.
            startRecording(bundle, false);
            break;

          case "STOP":
            stopRecording(false);
            break;

          default:
            // Print help string.
            Log.i("RecorderService", "Invalid intent.");
            Log.i(
                    "RecorderService",
                    "  Use \" adb shell am startservice"
                            + " -n com.google.vr.vrcore/.capture.record.RecorderService command"
                            + " [options]\"");
            Log.i("RecorderService", "  command: ");
            Log.i("RecorderService", "    --es command IMAGE");
            Log.i("RecorderService", "    --es command START");
            Log.i("RecorderService", "    --es command STOP");
            Log.i("RecorderService", "  common options for IMAGE & START: ");
            Log.i("RecorderService", "    --ei width WIDTH");
            Log.i("RecorderService", "    --ei height HEIGHT");
            Log.i("RecorderService", "    --ef fov HORIZONTAL_FOV_DEGREES");
            Log.i("RecorderService", "  options for IMAGE: ");
            Log.i("RecorderService", "    --ei quality QUALITY_OF_JPEG");
            Log.i("RecorderService", "    --es path /sdcard/PATH/TO/FILE.JPG");
            Log.i("RecorderService", "  options for START: ");
            Log.i("RecorderService", "    --ei bitRate BITS_PER_SECOND");
            Log.i("RecorderService", "    --es path /sdcard/PATH/TO/FILE.MP4");
        }
      } else {
        Log.e("RecorderService", "VR screen capture via ADB not enabled. Ignoring intent.");
        logger.log(
            DaydreamEventType.VRCORE_CAPTURE_ERROR, CaptureError.RECORDING_ADB_DISABLED);
        return false;
      }
    } catch (Exception e) {
      // Any exception from the capture calls ends up here. The user sees the exception's class
      // name, and the false result stops the service.
      Log.e("RecorderService", "Exception handling intent: ", e);
      logger.log(
          DaydreamEventType.VRCORE_CAPTURE_ERROR, CaptureError.RECORDING_EXCEPTIONAL_ERROR);
      notifier.showError(e.getClass().toString());
      return false;
    }
    return true;
  }

  /** Starts a video recording, optionally configured by ADB extras. */
  private void startRecording(Bundle adbBundle, boolean logRecordingToken) {
    VideoRecorder recorder = videoRecorder;
    RecordingConfig config;
    // A second start while recording yields a null config, which is reported further down as
    // VIDEO_START_FAILURE.
    if (recorder.isRecording()) {
      Log.w("VideoRecorder", ".start ignored since a video is currently recording");
      config = null;
    } else {
      try {
        // reset returns the MediaRecorder to its initial state, so it can be configured again
        // after an earlier recording.
        recorder.recorder.reset();
        recorder.recording = new RecordingConfig(adbBundle);
        RecordingConfig current = recorder.recording;
        MediaRecorder mediaRecorder = recorder.recorder;
        // MediaRecorder needs this order: source first, then output format, then size, encoder,
        // bit rate, frame rate and file, then prepare before start.
        mediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mediaRecorder.setVideoSize(current.width, current.height);
        mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        mediaRecorder.setVideoEncodingBitRate(current.bitRate);
        // The frame rate is fixed at 60. Size, bit rate and path come from the RecordingConfig
        // built from the ADB bundle, which is null for chord starts.
        mediaRecorder.setVideoFrameRate(60);
        mediaRecorder.setOutputFile(current.path);
        mediaRecorder.prepare();
        Log.i("VideoRecorder", "Recording video with " + recorder.recording);
        recorder.recorder.start();
      } catch (IOException e) {
        Log.e("VideoRecorder", ".start failed: ", e);
        String message = e.getMessage();
        // The failure is classified by the IOException message. For example, a message containing
        // "Quota exceeded" stores RECORD_ERROR_QUOTA with its string resource; unmatched text
        // gives VIDEO_START_FAILURE.
        if (message.contains("No such file or directory")) {
          recorder.recording.error = Pair.create(CaptureError.RECORDING_INVALID_PATH, R.string.recorder_error_video_invalid_path);
        } else if (message.contains("Quota exceeded")) {
          recorder.recording.error = Pair.create(CaptureError.RECORD_ERROR_QUOTA, R.string.recorder_error_video_quota);
        } else {
          recorder.recording.error = Pair.create(CaptureError.VIDEO_START_FAILURE, R.string.recorder_error_video_start);
        }
      }
      config = recorder.recording;
    }
    // A stored error shows its string resource, logs its CaptureError and stops the service before
    // the capture client is touched.
    if (config != null) {
      Pair error = config.error;
      if (error != null) {
        notifier.showErrorResource(((Integer) error.second).intValue());
        logger.log(DaydreamEventType.VRCORE_CAPTURE_ERROR, config.error.first);
        stopSelf();
        return;
      }
    }
    // The STARTING event is logged before the null check, so a failed start still records that a
    // start was attempted.
    Bundle surfaceBundle = videoRecorder.buildSurfaceBundle();
    logRecordingEvent(
        DaydreamEventType.VRCORE_CAPTURE_STARTING_VIDEO_RECORDING, logRecordingToken);
    if (config == null || surfaceBundle == null) {
      logger.log(
          DaydreamEventType.VRCORE_CAPTURE_ERROR, CaptureError.VIDEO_START_FAILURE);
      stopSelf();
      return;
    }

    // Set |Surface| to receive frames.
    captureClient.setSurface(surfaceBundle);

    // Show the user that recording started.
    RecorderNotifier recorderNotifier = notifier;
    Log.i("RecorderNotifier", ".showVideoStartNotification " + config.path);
    NotificationConfig startNotification = new NotificationConfig(
        recorderNotifier.context.getString(R.string.recording_notification_title),
        recorderNotifier.context.getString(R.string.recording_started_text),
        2);
    startNotification.iconResId = R.drawable.ic_notification_recording;
    // The start and stop notifications share id 8 and title, so the stop text replaces the start
    // text.
    recorderNotifier.statusNotifier.post(8, startNotification);

    // Start the screen-off detector.
    captureCallbacks.service.screenEvents.startWatchdog();

    // Update visibility of the recording overlay.
    updateIndicator();

    // Only recordings started by a chord listen for block-list checks and screen broadcasts.
    if (logRecordingToken) {
      RecorderReceiver receiver = broadcastReceiver;
      IntentFilter filter = new IntentFilter();
      filter.addAction("com.google.vr.vrcore.CHECK_BLACKLIST");
      filter.addAction("com.google.vr.vrcore.SCREEN_OFF");
      filter.addAction("com.google.vr.vrcore.SCREEN_ON");
      LocalBroadcastManager.getInstance(receiver.service).registerReceiver(receiver, filter);
    }
  }

  private void stopRecording(boolean resetExtern) {
    // The capture client's surface is cleared before the recorder stops, the reverse of the start
    // order.
    captureClient.setSurface(null);
    RecordingConfig config = videoRecorder.stopRecording();
    logRecordingEvent(DaydreamEventType.VRCORE_CAPTURE_STOPPING_VIDEO_RECORDING, resetExtern);
    // A null result from VideoRecorder.stopRecording is logged as VIDEO_STOP_FAILURE and shown as
    // a generic error, with no stopped notification.
    if (config == null) {
      logger.log(DaydreamEventType.VRCORE_CAPTURE_ERROR, CaptureError.VIDEO_STOP_FAILURE);
      notifier.showErrorResource(R.string.record_error_generic);
    } else {
      RecorderNotifier recorderNotifier = notifier;
      Log.i("RecorderNotifier", ".showVideoStopNotification " + config.path);
      NotificationConfig stopNotification = new NotificationConfig(
          recorderNotifier.context.getString(R.string.recording_notification_title),
          recorderNotifier.context.getString(R.string.recording_stopping_text),
          2);
      stopNotification.iconResId = R.drawable.ic_notification_recording;
      recorderNotifier.statusNotifier.post(8, stopNotification);
      // A second notification shows the stopped title with view and share actions for the output
      // URI, typed as video/mp4.
      NotificationBuilder builder = recorderNotifier.notificationBuilder;
      builder.setContentTitle(recorderNotifier.context.getString(R.string.recording_stopped_title));
      builder.setContentText(recorderNotifier.context.getString(R.string.recording_stopped_text));
      builder.setSmallIcon(R.drawable.ic_notification_recording);
      RecorderNotifier.addViewAndShareActions(
          recorderNotifier.notificationBuilder,
          recorderNotifier.context,
          config.outputUri,
          "video/mp4",
          R.drawable.ic_notification_recording);
      recorderNotifier.notificationHelper.notifyRecorder(recorderNotifier.notificationBuilder);
    }
    updateIndicator();
    // Every stop ends the service, whether or not a file was saved, and onDestroy then releases
    // the recorder.
    stopSelf();
  }

  private void startScreenshot(Bundle bundle, boolean logRecordingToken) {
    logRecordingEvent(DaydreamEventType.VRCORE_CAPTURE_SAVING_SCREENSHOT, logRecordingToken);
    ScreenshotSession session = screenshooter;
    CaptureClient client = captureClient;
    ScreenshotCallback callback = screenshotCallback;
    // A new FrameSaver is stored only when none exists. A request made while one is present is
    // logged and dropped.
    if (session.saver == null) {
      session.saver = new FrameSaver(session, client, new ScreenshotConfig(bundle), callback);
      return;
    }
    Log.w("Screenshooter", "Could not save frame while previous frame is saving.");
  }

  /** Updates the visibility of the recording indicator. */
  public final void updateIndicator() {
    if (indicatorOverlay != null) {
      boolean recording = videoRecorder.isRecording();
      boolean restartPending = captureCallbacks.restartPending;
      new StringBuilder(21).append("update ").append(recording).append(" && ")
          .append(restartPending).toString();
      // The overlay shows only while a recording runs and no restart is pending; either other case
      // hides it.
      if (!videoRecorder.isRecording() || captureCallbacks.restartPending) {
        indicatorOverlay.hide();
        return;
      }
      OverlayWindow overlay = indicatorOverlay;
      // The animator starts only on a change from hidden, so repeated calls do not restart it.
      if (!overlay.isShowing()) {
        overlay.visible = true;
        overlay.animator.start();
      }
      return;
    }
    // With no overlay, the recording state goes out as a "visible" boolean in a VR broadcast,
    // whether it is true or false.
    Bundle bundle = new Bundle();
    bundle.putBoolean("visible", videoRecorder.isRecording());
    VrUtils.sendVrBroadcast(this,
            "com.google.vr.vrcore.action.DISPLAY_RECORDING_INDICATOR", bundle);
  }

  /** Logs an event with information from the current recording session. */
  private void logRecordingEvent(DaydreamEventType type, boolean fromToken) {
    CaptureEventBuilder event =
        (CaptureEventBuilder) CaptureEventProto.DEFAULT_INSTANCE.createBuilder();

    // Begin adding capture metadata.
    CaptureInfoBuilder infoBuilder =
        (CaptureInfoBuilder) CaptureInfo.DEFAULT_INSTANCE.createBuilder();

    // Whether the capture was started from a chord.
    ChordingStateBuilder chordingStateBuilder =
        (ChordingStateBuilder) ChordingState.DEFAULT_INSTANCE.createBuilder();
    // copyOnWrite comes before builder.instance is read, so the builder's own message is changed,
    // not the shared default instance.
    chordingStateBuilder.copyOnWrite();
    ChordingState chordingInstance = (ChordingState) chordingStateBuilder.instance;
    // Each bitField0 bit marks a field as set: 1 for the chording flag here, 512 for chordingState
    // in CaptureInfo, and 8192 for captureInfo in the event.
    chordingInstance.bitField0 |= 1;
    chordingInstance.enabled = fromToken;

    ChordingState state = (ChordingState) chordingStateBuilder.build();
    infoBuilder.copyOnWrite();
    CaptureInfo instance = (CaptureInfo) infoBuilder.instance;
    if (state == null) {
      throw new NullPointerException();
    }
    instance.chordingState = state;
    instance.bitField0 |= 512;

    // Attach metadata to the base |CaptureEvent|.
    event.copyOnWrite();
    CaptureEventProto eventInstance = (CaptureEventProto) event.instance;
    CaptureInfo info = (CaptureInfo) infoBuilder.build();
    if (info == null) {
      throw new NullPointerException();
    }
    eventInstance.captureInfo = info;
    eventInstance.bitField0 |= 8192;

    // The logger is given the event builder itself, not a built message.
    logger.log(type, event);
  }
}
