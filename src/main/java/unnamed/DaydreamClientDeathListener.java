/*
 * Handles a client's death on behalf of the manager. It first drops that client's listener. If the
 * tracker's last update time is -1 or within the manager's wait timeout, it logs a client-died
 * event, schedules a crash notification two seconds later and, when Daydream is supported and a
 * component is active, tells the VR system UI service which app died. The notification text uses
 * the app label when the package manager can resolve it, else the package name.
 */
package unnamed;

import com.google.vr.vrcore.R;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.util.Log;

import com.google.vr.vrcore.base.Consts;
import com.google.vr.vrcore.daydream.DaydreamManagerImpl;

/**
 * Listens to death of Daydream client components
 */
public final class DaydreamClientDeathListener implements ClientDeathListener {

  private final DaydreamManagerImpl manager;

  public DaydreamClientDeathListener(DaydreamManagerImpl manager) {
    this.manager = manager;
  }

  @Override
  public void onClientDied(ComponentName componentName) {
    Log.i("DaydreamManagerImpl", "Daydream client died for: " + componentName);
    // Removal happens before the timing check, so the listener is dropped even when the rest of
    // the handling is skipped.
    manager.removeListener(componentName);

    // Only handle the death when nothing was tracked yet or the last update is recent enough.
    long timeNs = SystemClock.elapsedRealtimeNanos();
    long lastUpdateTimeNs = manager.activeComponentTracker.getLastUpdateTime();
    // A value of -1 always passes. A value of 0 always returns. Any other value returns when the
    // time since that update exceeds WAIT_TIMEOUT_NANOS.
    if (lastUpdateTimeNs != -1
        && (lastUpdateTimeNs == 0
            || timeNs - lastUpdateTimeNs > DaydreamManagerImpl.WAIT_TIMEOUT_NANOS)) {
      return;
    }

    EventLogger eventLogger = manager.application.eventLogger;
    CaptureEventBuilder eventBuilder = (CaptureEventBuilder) CaptureEventProto.DEFAULT_INSTANCE.createBuilder();
    CaptureInfoBuilder captureInfoBuilder = (CaptureInfoBuilder) CaptureInfo.DEFAULT_INSTANCE.createBuilder();
    // A null component still logs the event, only without package info.
    if (componentName != null) {
      String packageName = componentName.getPackageName();
      captureInfoBuilder.copyOnWrite();
      CaptureInfo captureInfo = (CaptureInfo) captureInfoBuilder.instance;
      captureInfo.packageInfo =
          eventLogger.createPackageInfo(
              componentName,
              eventLogger.getVersionCode(packageName),
              eventLogger.getVersionName(packageName));
      captureInfo.bitField0 |= 8;
    }
    eventBuilder.copyOnWrite();
    CaptureEventProto event = (CaptureEventProto) eventBuilder.instance;
    event.captureInfo = (CaptureInfo) captureInfoBuilder.build();
    event.bitField0 |= 0x2000;
    eventLogger.log(DaydreamEventType.VRCORE_COMMON_CLIENT_DIED, eventBuilder);

    // Notify user of crash.
    Log.w("DaydreamManagerImpl", "Displaying crash notification for: " + componentName);
    // componentName may be null here, as the check above allows. Then packageName and appLabel
    // both stay null and null is formatted into the message.
    String packageName = componentName != null ? componentName.getPackageName() : null;
    String appLabel = null;
    try {
      PackageManager packageManager = manager.packageManager;
      appLabel =
          packageName == null
              ? null
              : (String)
                  packageManager.getApplicationLabel(
                      packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA));
    } catch (PackageManager.NameNotFoundException e) {
      // Fall back to the package name below.
    }
    // When the label resolves, it is substituted into the crash_notification_text format. When
    // getApplicationInfo throws NameNotFoundException, the package name goes in instead.
    String message =
        String.format(
            manager.application.getResources().getString(R.string.crash_notification_text),
            appLabel != null ? appLabel : packageName);
    // Delayed 2000 ms on the main handler. CrashNotificationTask checks the tracker again when it
    // runs.
    manager.mainHandler.postDelayed(new CrashNotificationTask(manager, message), 2000L);

    // Share client died messages with system UI to display empty backdrop.
    if (manager.deviceConfig.isDaydreamSupported() && manager.activeComponentTracker.isActive()) {
      Intent intent = new Intent("VR_APP_DIED");
      intent.setComponent(Consts.VR_SYSUI_SERVICE_COMPONENT_NAME);
      intent.putExtra("VR_APP_COMPONENT", componentName);
      manager.application.startService(intent);
    }
  }
}
