/*
 * Tracks a cast session and reports its state to bound listeners, to system broadcasts and to a
 * notification. Casting is worked out rather than stored: a live CastPresentationService with no
 * connection in progress means casting, and neither means not casting. onCreate registers an app
 * config with the cast router and a receiver for the notification's disconnect action. onDestroy
 * undoes both, unlinks listener death recipients and stops any running presentation. stopCasting
 * and logCaptureError log events with the session duration counted from sessionStartTime.
 * createNotification picks its text and icon from the same state checks.
 */
package com.google.vr.vrcore.capture.cast;

import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;
import com.google.vr.vrcore.R;

import com.google.vr.vrcore.application.VrCoreApplication;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import unnamed.CaptureError;
import unnamed.CaptureEventBuilder;
import unnamed.CaptureEventProto;
import unnamed.CaptureInfo;
import unnamed.CaptureInfoBuilder;
import unnamed.CastAppConfig;
import unnamed.CastCallback;
import unnamed.CastCallbackImpl;
import unnamed.CastConfigBuilder;
import unnamed.CastDevice2;
import unnamed.CastLogger;
import unnamed.CastListenerImpl;
import unnamed.CastRouter;
import unnamed.CastServiceBinder;
import unnamed.CastSessionListener2;
import unnamed.DaydreamEventType;
import unnamed.DaydreamHelper;
import unnamed.DisconnectReceiver;
import unnamed.EventLogger;
import unnamed.NotificationBuilder;
import unnamed.NotificationHelper;
import unnamed.PresentationConnectionImpl;
import unnamed.StringHasher;
import unnamed.VrSettings;
import unnamed.VrUtils;

/**
 * Service that tracks the cast session and notifies registered listeners of its state.
 */
public class CastSessionManager extends Service {
  private static final String TAG = "CastSessionManager";

  private static final String ACTION_NOTIFICATION_DISCONNECT =
      "com.google.vr.vrcore.cast.ACTION_NOTIFICATION_DISCONNECT";

  public EventLogger eventLogger;
  public NotificationHelper notificationHelper;
  private VrSettings settings;

  public Handler handler;

  public boolean active = false;
  /**
   * Both raw maps are keyed by ComponentName: listenerMap holds CastSessionListener2 values and
   * recipientMap their DeathRecipients. The listenerMap lock guards both in onDestroy.
   */
  public final Map listenerMap = new HashMap();
  public final Map recipientMap = new HashMap();

  private CastRouter castContext;
  public CastAppConfig appConfig;

  /**
   * Its name goes into logs, listener callbacks and the notification text, none of which checks
   * for null, so it must be set before those run.
   */
  public CastDevice2 castDevice;
  public boolean connecting = false;
  public boolean stopRequested = false;
  public boolean pending = false;

  /**
   * An elapsedRealtime value; logged durations are measured from it.
   */
  public long sessionStartTime;

  public final boolean isNotCasting() {
    return getPresentationService() == null && !connecting;
  }

  /**
   * These two checks are not opposites. While connecting, both are false whether or not a
   * presentation service exists.
   */
  protected final boolean isCasting() {
    return !connecting && getPresentationService() != null;
  }

  private final CastServiceBinder binder = new CastServiceBinder(this);

  private final CastCallback castCallback = new CastCallbackImpl();

  public final ServiceConnection presentationConnection = new PresentationConnectionImpl(this);

  public final CastLogger.Callbacks castListener = new CastListenerImpl(this);

  protected final BroadcastReceiver disconnectReceiver = new DisconnectReceiver(this);

  @Override
  public final void onCreate() {
    handler = new Handler(Looper.getMainLooper());
    VrUtils.setProcessName("SysUi");
    eventLogger = VrCoreApplication.fromService(this).eventLogger;
    notificationHelper = new NotificationHelper(this);
    settings = new VrSettings(this);
    castContext = CastRouter.getInstance(this);
    CastConfigBuilder builder = new CastConfigBuilder();
    // The config receives the hash of this string as its app id, not the string itself.
    builder.setAppId(StringHasher.hash("YOUR_CAST_APP_ID"));
    appConfig = builder.build();
    castContext.registerAppConfig(appConfig, castCallback);
    IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction(ACTION_NOTIFICATION_DISCONNECT);
    // The filter matches only the notification's disconnect action; onDestroy unregisters the
    // receiver last.
    registerReceiver(disconnectReceiver, intentFilter);
  }

  @Override
  public final IBinder onBind(Intent intent) {
    return binder;
  }

  @Override
  public final void onDestroy() {
    // Queued handler work is dropped and the field is nulled under this object's lock before any
    // listener is released.
    synchronized (this) {
      handler.removeCallbacksAndMessages(null);
      handler = null;
    }

    synchronized (listenerMap) {
      for (Map.Entry entry : (Set<Map.Entry>) listenerMap.entrySet()) {
        ComponentName recipient = (ComponentName) entry.getKey();
        CastSessionListener2 listener = (CastSessionListener2) entry.getValue();
        IBinder.DeathRecipient deathRecipient = (IBinder.DeathRecipient) recipientMap.get(recipient);
        // An entry is unlinked only when both a listener and its death recipient exist; any entry
        // is cleared regardless.
        if (listener != null && deathRecipient != null) {
          listener.asBinder().unlinkToDeath(deathRecipient, 0);
        }
      }
      recipientMap.clear();
      listenerMap.clear();
    }

    castDevice = null;
    castContext.unregisterAppConfig(castCallback);

    // Only a running presentation service is stopped, and stopPresentation also sets
    // stopRequested.
    if (getPresentationService() != null) {
      stopPresentation();
    }

    unregisterReceiver(disconnectReceiver);
  }

  public final boolean isCallerAuthorized() {
    // getNameForUid may return null, and the literal-first equals checks then reject the caller.
    String packageName = getPackageManager().getNameForUid(Binder.getCallingUid());
    if (!"com.google.vr.vrcore".equals(packageName)
        && !"com.google.android.vr.home".equals(packageName)) {
      Log.e(TAG, "Access to ICastSessionManager is not authorized: " + packageName);
      return false;
    }
    return true;
  }

  public final void stopCasting() {
    // This returns early only when there is no presentation service and no connection in progress;
    // a connection still in progress is stopped and logged.
    if (isNotCasting()) {
      return;
    }
    Log.i(TAG, "Stop casting: " + castDevice.getDeviceName());
    stopPresentation();
    CaptureEventBuilder eventBuilder = (CaptureEventBuilder) CaptureEventProto.DEFAULT_INSTANCE.createBuilder();
    long currentTime = SystemClock.elapsedRealtime();
    long startTime = sessionStartTime;
    // copyOnWrite gives the builder its own instance before fields are written. Bit 0x10 marks
    // durationMs as set, e.g. a start of 5000 ms and a now of 65000 ms give 60000.
    eventBuilder.copyOnWrite();
    CaptureEventProto event = (CaptureEventProto) eventBuilder.instance;
    event.bitField0 |= 0x10;
    event.durationMs = currentTime - startTime;
    eventLogger.log(DaydreamEventType.VRCORE_CAPTURE_STOP_CASTING, eventBuilder);
  }

  protected final void stopPresentation() {
    Log.i(TAG, "Cast presentation service stopping.");
    // The flag is set before the stop call, so it is already true when the presentation service
    // goes away.
    stopRequested = true;
    CastPresentationService.stopService();
  }

  public final void logCaptureError(CaptureError captureErrorEnum) {
    CaptureEventBuilder eventBuilder =
        (CaptureEventBuilder) CaptureEventProto.DEFAULT_INSTANCE.createBuilder();
    long currentTime = SystemClock.elapsedRealtime();
    long startTime = sessionStartTime;
    eventBuilder.copyOnWrite();
    CaptureEventProto event = (CaptureEventProto) eventBuilder.instance;
    event.bitField0 |= 0x10;
    event.durationMs = currentTime - startTime;
    CaptureInfoBuilder captureInfoBuilder = (CaptureInfoBuilder) CaptureInfo.DEFAULT_INSTANCE.createBuilder();
    captureInfoBuilder.copyOnWrite();
    CaptureInfo info = (CaptureInfo) captureInfoBuilder.instance;
    // The error's number is stored with presence bit 2, and the nested info is attached with bit
    // 0x2000 on the event.
    info.error = captureErrorEnum.number;
    info.bitField0 |= 2;
    // copyOnWrite is called again before the second write to the event instance.
    eventBuilder.copyOnWrite();
    CaptureEventProto eventWithInfo = (CaptureEventProto) eventBuilder.instance;
    eventWithInfo.captureInfo = (CaptureInfo) captureInfoBuilder.build();
    eventWithInfo.bitField0 |= 0x2000;
    eventLogger.log(DaydreamEventType.VRCORE_CAPTURE_ERROR, eventBuilder);
  }

  public final void notifyListeners() {
    synchronized (listenerMap) {
      for (Map.Entry entry : (Set<Map.Entry>) listenerMap.entrySet()) {
        try {
          CastSessionListener2 listener = (CastSessionListener2) entry.getValue();
          // The three branches cover every state: no service and not connecting gives
          // onDisconnected, a service and not connecting gives onConnected, and connecting gives
          // onConnecting.
          if (isNotCasting()) {
            listener.onDisconnected();
          } else if (isCasting()) {
            listener.onConnected(castDevice.getDeviceName());
          } else if (connecting) {
            listener.onConnecting(castDevice.getDeviceName());
          }
        } catch (RemoteException e) {
          // A failing listener is logged and skipped, and it stays in the map.
          Log.e(TAG, "Exception notifying listener, possibly dead.", e);
        }
      }
    }

    // While connecting, neither broadcast is sent.
    if (isCasting()) {
      VrUtils.sendVrBroadcast(this, "com.google.vr.vrcore.action.CAST_SESSION_START", null);
    } else if (isNotCasting()) {
      VrUtils.sendVrBroadcast(this, "com.google.vr.vrcore.action.CAST_SESSION_END", null);
    }
  }

  public final NotificationBuilder createNotification() {
    String applicationName = (String) getPackageManager().getApplicationLabel(getApplicationInfo());

    String message;
    if (isNotCasting()) {
      message = getResources().getString(R.string.cast_notification_not_casting);
    } else if (connecting) {
      message = getResources().getString(R.string.cast_notification_connecting);
    } else {
      message = getResources().getString(R.string.cast_notification_casting);
    }
    // The device name is the format argument in every case, including not casting.
    String messageBody = String.format(message, new Object[]{castDevice.getDeviceName()});
    Intent launchIntent = DaydreamHelper.createHomeIntent(this);
    // SINGLE_TOP with CLEAR_TOP brings an existing home activity to the front instead of stacking
    // a new one.
    launchIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    PendingIntent contentIntent = PendingIntent.getActivity(
        this, 0, launchIntent, 0);
    Intent disconnectIntent = new Intent(ACTION_NOTIFICATION_DISCONNECT);
    // setPackage limits the broadcast to this app, where the receiver registered in onCreate
    // handles it.
    disconnectIntent.setPackage(getPackageName());
    PendingIntent disconnectPendingIntent =
        PendingIntent.getBroadcast(this, 0, disconnectIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    NotificationBuilder builderMessage = new NotificationBuilder(this);
    builderMessage.channelId = "msg";
    builderMessage.setContentTitle(applicationName);
    builderMessage.setContentText(messageBody);
    builderMessage.contentIntent = contentIntent; // open Daydream when the notification is touched
    builderMessage.addAction(android.R.drawable.ic_menu_close_clear_cancel,
        getResources().getString(R.string.cast_notification_disconnect), disconnectPendingIntent);
    NotificationHelper.markCritical(builderMessage);
    // The idle icon is used while connecting or not casting, and the connected icon only once
    // casting.
    if (connecting || isNotCasting()) {
      builderMessage.setSmallIcon(R.drawable.ic_cast_idle);
    } else {
      builderMessage.setSmallIcon(R.drawable.ic_cast_connected);
    }
    // The system-message extra is added only when Daydream is supported.
    if (settings.isDaydreamSupported()) {
      Bundle extras = new Bundle();
      extras.putBoolean("com.google.vr.vrcore.SYSTEM_MESSAGE_EXTRA_FLAG", true);
      builderMessage.addExtras(extras);
    }
    return builderMessage;
  }

  /**
   * Every casting check depends on whether this static instance is non-null.
   */
  protected static final CastPresentationService getPresentationService() {
    return (CastPresentationService) CastPresentationService.getInstance();
  }

}
