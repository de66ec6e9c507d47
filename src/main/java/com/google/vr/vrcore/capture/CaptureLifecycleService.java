/*
 * Reacts to foreground VR app changes and screen on or off events by pausing or resuming a capture
 * service and broadcasting matching actions to the recorder service. onCreate binds to
 * VrScreenCaptureService through captureConnection. Until the public service field holds a
 * reference, every capture call is skipped, and any RemoteException sets it back to null. The
 * foreground-change handler also cancels the delayed cast stop that releaseResources posts. That
 * lets a cast continue when a VR app returns soon after the previous one was released.
 */
package com.google.vr.vrcore.capture;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.RemoteException;
import android.util.Log;

import com.google.vr.vrcore.application.VrCoreApplication;
import com.google.vr.vrcore.base.KeyguardUtils;
import com.google.vr.vrcore.capture.cast.CastPresentationService;

import unnamed.BaseCompositorService;
import unnamed.CaptureService;
import unnamed.CaptureServiceConnection;
import unnamed.CastStopRunnable;
import unnamed.GConfigManager;
import unnamed.LocalBroadcastManager;
import unnamed.VrComponentInfo;
import unnamed.VrUtils;

/**
 * Forwards VR activity and screen state changes to the screen capture and recorder services.
 */
public class CaptureLifecycleService extends BaseCompositorService {
  private static final String TAG = "CaptureLifecycleService";
  private static final String RECORDING_ACTION_CHECK_BLACKLIST =
      "com.google.vr.vrcore.CHECK_BLACKLIST";
  private static final String RECORDING_ACTION_SCREEN_OFF = "com.google.vr.vrcore.SCREEN_OFF";
  private static final String RECORDING_ACTION_SCREEN_ON = "com.google.vr.vrcore.SCREEN_ON";
  private static final String RECORDER_SERVICE_NAME =
      "com.google.vr.vrcore.capture.record.RecorderService";
  private static final String PENDING_INTENT_EXTRA_KEY = "recordingToken";
  private static final String RECORDING_COMPONENT_KEY = "recordingComponent";
  /**
   * Delay before the cast presentation is stopped after releaseResources; a foreground change
   * within these 10 seconds cancels the stop.
   */
  private static final long CAST_STOP_TIMEOUT_MS = 10000L;

  public CaptureService service;
  public ComponentName currentComponent;
  /**
   * True from a foreground change until the next releaseResources call.
   */
  private boolean hasActiveComponent = false;
  private GConfigManager config;

  private final ServiceConnection captureConnection = new CaptureServiceConnection(this);

  @Override
  public final void onCreate() {
    super.onCreate();

    config = GConfigManager.getInstance(this);

    VrUtils.setProcessName("SysUi");

    // Bind to the capture service.
    bindService(new Intent(this, VrScreenCaptureService.class), captureConnection, BIND_AUTO_CREATE);

    initializeComponents();
  }

  @Override
  public final void onDestroy() {
    // The reference is dropped after unbinding, so no later event calls into the old capture
    // service.
    unbindService(captureConnection);
    service = null;
    super.onDestroy();
  }

  @Override
  public final void onForegroundAppChanged(VrComponentInfo activity) {
    ComponentName component = activity.getComponent();

    // The event logger learns of every new component, even when no capture service is bound.
    VrCoreApplication.fromService(this).eventLogger.setCurrentComponent(component);

    if (!hasActiveComponent) {
      hasActiveComponent = true;
    }
    currentComponent = component;

    if (service != null) {
      try {
        service.setActiveVrComponent(component);
        // If the active VR app got changed, then we may need to pause or resume
        // capture.
        if (KeyguardUtils.isKeyguardLocked(this)) {
          service.pauseCapture();
        } else if (interactive) {
          service.resumeCapture();
        }
      } catch (RemoteException e) {
        Log.e(TAG, "Unable to set current Vr activity on screen capture service.", e);
        // With the reference cleared, later events skip the capture service until it is assigned
        // again.
        service = null;
      }
    }

    // This removes every pending message on the cast handler, including the delayed stop posted by
    // releaseResources, so returning to a VR activity keeps the cast.
    if (CastPresentationService.getInstance() != null) {
      ((CastPresentationService) CastPresentationService.getInstance()).handler.removeCallbacksAndMessages(null);
    }

    // Only blacklisted packages trigger a broadcast, and the intent then carries the component as
    // a flattened "package/class" string.
    if (config.isRecordPackageBlacklisted(activity.component.getPackageName())) {
      sendRecorderIntent(RECORDING_ACTION_CHECK_BLACKLIST, activity);
    }
  }

  @Override
  public final void onScreenOff() {
    if (service != null) {
      try {
        // Screen off pauses capture whatever the keyguard state is.
        service.pauseCapture();
      } catch (RemoteException e) {
        Log.e(TAG, "Unable to call pauseCapture on screen capture service.", e);
        service = null;
      }
    }

    // The recorder is told of screen off even when the capture service is null or the call above
    // failed.
    sendRecorderIntent(RECORDING_ACTION_SCREEN_OFF, null);
  }

  @Override
  public final void onScreenOn() {
    // resumeCapture if the keyguard is not locked.
    if (service != null && !KeyguardUtils.isKeyguardLocked(this)) {
      try {
        service.resumeCapture();
      } catch (RemoteException e) {
        Log.e(TAG, "Unable to call resumeCapture on screen capture service.", e);
        service = null;
      }
    }

    // As with screen off, the recorder broadcast is sent whether or not capture was resumed.
    sendRecorderIntent(RECORDING_ACTION_SCREEN_ON, null);
  }

  @Override
  public final void releaseResources() {
    final CastPresentationService serviceInstance =
        (CastPresentationService) CastPresentationService.getInstance();
    if (serviceInstance != null) {
      // The stop is posted on the cast service's own handler, so the removeCallbacksAndMessages
      // call in onForegroundAppChanged can cancel it within the 10 s window.
      serviceInstance.handler.postDelayed(new CastStopRunnable(serviceInstance), CAST_STOP_TIMEOUT_MS);
    }

    hasActiveComponent = false;
  }

  /*
   * Notifies the recorder service of a screen state change or of a blacklist check for the
   * given component.
   */
  private void sendRecorderIntent(String action, VrComponentInfo componentInfo) {
    // A service PendingIntent for an empty intent with request code 0 and FLAG_IMMUTABLE, sent
    // along as the recordingToken extra.
    PendingIntent mRecordingToken = PendingIntent.getService(this, 0, new Intent(),
        PendingIntent.FLAG_IMMUTABLE);
    Intent intent = new Intent(action);
    // The recorder is named by string, so its class is not referenced from this code.
    intent.setClassName(this, RECORDER_SERVICE_NAME);
    intent.putExtra(PENDING_INTENT_EXTRA_KEY, mRecordingToken);
    if (componentInfo != null) {
      intent.putExtra(RECORDING_COMPONENT_KEY, componentInfo.component.flattenToString());
    }
    LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
  }
}
