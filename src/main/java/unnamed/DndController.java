/*
 * Manages the VR Do Not Disturb rules through NotificationManager, and reports camera and storage
 * permission status once, at construction. The constructor maps each permission name to a
 * PermissionType, builds a capture event carrying that type, and logs the event as granted or
 * denied through the application's event logger. removeVrZenRules unregisters the zen listener
 * from the settings backend when one is set, then deletes every automatic zen rule owned by
 * VrCoreZenConditionProvider's component. zenUpdater is a ZenRuleInterruptionUpdater whose
 * onSettingsChanged rewrites the rules' interruption filters.
 */
package unnamed;

import android.app.AutomaticZenRule;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.media.AudioManager;

import com.google.vr.vrcore.application.VrCoreApplication;
import com.google.vr.vrcore.common.VrCoreZenConditionProvider;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class DndController {
  public final NotificationManager notificationManager;
  public final VrSettings vrModeState;
  private final EventLogger permissionReporter;
  public SensorLoggingListener zenUpdater;
  public ListenerHandle zenListener;
  public final VrCoreApplication application;

  public DndController(VrCoreApplication application, VrSettings vrSettings) {
    this.zenUpdater = new ZenRuleInterruptionUpdater(this);
    this.application = application;
    this.permissionReporter = application.eventLogger;
    AudioManager audioManager = (AudioManager) application.getSystemService("audio");
    NotificationManager notificationManager =
            (NotificationManager) application.getSystemService("notification");
    this.notificationManager = notificationManager;
    this.vrModeState = vrSettings;
    // The keys are the permission strings passed to checkSelfPermission; the values supply the
    // number stored in the event.
    ArrayMap2 arrayMap = new ArrayMap2();
    arrayMap.put("android.permission.CAMERA", PermissionType.CAMERA);
    arrayMap.put("android.permission.READ_EXTERNAL_STORAGE", PermissionType.READ_EXTERNAL_STORAGE);
    arrayMap.put("android.permission.WRITE_EXTERNAL_STORAGE",
            PermissionType.WRITE_EXTERNAL_STORAGE);
    Set set = arrayMap.keySet();
    // Log whether each permission is granted or denied.
    for (Object object : set) {
      int n;
      CaptureEventBuilder builder = (CaptureEventBuilder)
              CaptureEventProto.DEFAULT_INSTANCE.createBuilder();
      CaptureInfoBuilder builder2 = (CaptureInfoBuilder)
              CaptureInfo.DEFAULT_INSTANCE.createBuilder();
      PermissionType permissionType = (PermissionType) arrayMap.get(object);
      // A null type leaves the permission field unset; otherwise bit 4 of bitField0 is set
      // together with the field.
      if (permissionType != null) {
        int tempNum = permissionType.number;
        builder2.copyOnWrite();
        n = 4;
        CaptureInfo captureInfo = (CaptureInfo) builder2.instance;
        captureInfo.permission = tempNum;
        captureInfo.bitField0 |= n;
      }
      builder.copyOnWrite();
      CaptureEventProto proto = (CaptureEventProto) builder.instance;
      CaptureInfo captureInfoData = (CaptureInfo) builder2.build();
      // getClass() throws NullPointerException if build returned null, before the value is stored.
      captureInfoData.getClass();
      proto.captureInfo = captureInfoData;
      n = proto.bitField0;
      // Bit 8192 marks captureInfo as present.
      n |= 8192;
      proto.bitField0 = n;
      String permissionString = (String) object;
      // checkSelfPermission returns PERMISSION_DENIED (-1) or PERMISSION_GRANTED (0), so any value
      // other than -1 is logged as granted.
      n = this.application.checkSelfPermission(permissionString);
      int PERMISSION_DENIED = -1;
      if (n == PERMISSION_DENIED) {
        EventLogger eventLogger = this.permissionReporter;
        DaydreamEventType eventType = DaydreamEventType.VRCORE_COMMON_PERMISSION_DENIED;
        eventLogger.log(eventType, builder);
        continue;
      }
      EventLogger logger = this.permissionReporter;
      DaydreamEventType eventType = DaydreamEventType.VRCORE_COMMON_PERMISSION_GRANTED;
      logger.log(eventType, builder);
    }
  }

  /**
   * Reads the legacy mode flag in VrSettings; ZenRuleInterruptionUpdater uses it to pick each
   * rule's filter.
   */
  public final boolean isVrModeActive() {
    return vrModeState.isLegacyModeEnabled();
  }

  /**
   * Rules owned by other components are left in place, and nothing is removed when getZenRules
   * returns null. A SecurityException from one removal is swallowed, so the loop goes on to the
   * remaining rules.
   */
  public final void removeVrZenRules() {
    ListenerHandle listenerHandle = zenListener;
    if (listenerHandle != null) {
      listenerHandle.unregister(vrModeState.backend);
    }
    NotificationManager notificationManager = this.notificationManager;
    Map map = NotificationBitmaps.getZenRules(notificationManager);
    if (map != null) {
      Iterator iterator = map.entrySet().iterator();
      while (true) {
        boolean nextIteration = iterator.hasNext();
        if (!nextIteration) {
          break;
        }
        Object obj = iterator.next();
        Map.Entry entry = (Map.Entry) obj;
        Object entryValue = entry.getValue();
        AutomaticZenRule automaticZenRule = (AutomaticZenRule) entryValue;
        Object owner = automaticZenRule.getOwner();
        ComponentName componentName = VrCoreZenConditionProvider.componentName;
        // equals is called on the provider's component, so a rule with a null owner simply does
        // not match.
        boolean equalsComponent = componentName.equals(owner);
        if (equalsComponent) {
          Object keyObject = entry.getKey();
          NotificationManager manager = this.notificationManager;
          String key = (String) keyObject;
          try {
            manager.removeAutomaticZenRule(key);
          } catch (SecurityException ignored) {
          }
        }
      }
    }
  }
}
