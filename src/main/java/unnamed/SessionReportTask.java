/*
 * Runs on the session's background executor after recordEvent has stamped the event's type,
 * timestamp and session id. It adds the target app's package name, class name and, when it can be
 * resolved, the version name. Unless the target is marked as exiting, it also adds per-process and
 * system memory figures. Finally it hands the wrapping capture event to the session's event
 * logger, so event collection stays off the thread that recorded it.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Debug;
import android.util.Log;

import java.util.Map;

/** Collects package and memory metrics for a session event and logs the event. */
final class SessionReportTask implements Runnable {
  /**
   * The session supplies the target app, the package manager, the memory helper and the event
   * logger.
   */
  private final DashboardSession session;
  private final SessionEventBuilder eventBuilder;
  private final CaptureEventBuilder sessionBuilder;

  public SessionReportTask(
      DashboardSession session,
      SessionEventBuilder eventBuilder,
      CaptureEventBuilder sessionBuilder) {
    this.session = session;
    this.eventBuilder = eventBuilder;
    this.sessionBuilder = sessionBuilder;
  }

  @Override
  public void run() {
    DashboardSession session = this.session;
    SessionEventBuilder eventBuilder = this.eventBuilder;
    CaptureEventBuilder sessionBuilder = this.sessionBuilder;
    SessionTarget target = session.target;
    PackageManager packageManager = session.packageManager;

    // Set package-specific metrics.
    PackageInfoBuilder packageInfo = (PackageInfoBuilder) PackageInfoProto.DEFAULT_INSTANCE.createBuilder();
    String packageName = target.app.component.getPackageName();
    packageInfo.copyOnWrite();
    PackageInfoProto packageInfoProto = (PackageInfoProto) packageInfo.instance;
    // getClass() acts as a null check, throwing NullPointerException before a null name can be
    // stored.
    packageName.getClass();
    // Presence bits on the package info: 1 marks the package name, 2 the class name and 4 the
    // version name.
    packageInfoProto.bitField0 |= 1;
    packageInfoProto.packageName = packageName;

    String className = target.app.component.getClassName();
    packageInfo.copyOnWrite();
    PackageInfoProto packageInfoProto2 = (PackageInfoProto) packageInfo.instance;
    className.getClass();
    packageInfoProto2.bitField0 |= 2;
    packageInfoProto2.className = className;

    // If the package is not installed, NameNotFoundException is swallowed and the event is still
    // logged without a version. A null versionName likewise leaves bit 4 clear.
    try {
      String versionName = packageManager.getPackageInfo(packageInfoProto2.packageName, 0).versionName;
      if (versionName != null) {
        packageInfo.copyOnWrite();
        PackageInfoProto packageInfoProto3 = (PackageInfoProto) packageInfo.instance;
        versionName.getClass();
        packageInfoProto3.bitField0 |= 4;
        packageInfoProto3.versionName = versionName;
      }
    } catch (PackageManager.NameNotFoundException e) {
      // Failed to get package version name.
    }

    PackageInfoProto packageInfoProto4 = (PackageInfoProto) packageInfo.build();
    eventBuilder.copyOnWrite();
    SessionEventProto eventProto = (SessionEventProto) eventBuilder.instance;
    SessionEventProto sessionEventproto = SessionEventProto.DEFAULT_INSTANCE;
    packageInfoProto4.getClass();
    eventProto.packageInfo = packageInfoProto4;
    // Bit 8 on the session event marks the attached package info.
    eventProto.bitField0 |= 8;

    // Only collect memory metrics while the target app is not exiting.
    if (!session.target.exiting.get()) {

      // Log memory metrics.
      ActivityManagerWrapper memoryHelper = session.memoryHelper;

      // Log memory info.
      int[] pids = new int[] {session.target.app.pid};
      ActivityManager.MemoryInfo m1 = new ActivityManager.MemoryInfo();
      // Fills m1 with system-wide memory, used for the available and total figures at the end.
      memoryHelper.activityManager.getMemoryInfo(m1);
      Debug.MemoryInfo m2 = memoryHelper.activityManager.getProcessMemoryInfo(pids)[0];
      ProtoBuilder memoryPss = MemoryPss.DEFAULT_INSTANCE.createBuilder();
      int dalvikPss = m2.dalvikPss;
      memoryPss.copyOnWrite();
      MemoryPss memoryPssProto = (MemoryPss) memoryPss.instance;
      // Memory bits are one per field: 1, 2 and 4 for Dalvik, native and other PSS; 8, 16 and 32
      // for private dirty; 256 for shared dirty; 128 for private clean; 512 for swappable PSS.
      memoryPssProto.bitField0 |= 1;
      memoryPssProto.dalvikPss = dalvikPss;

      int nativePss = m2.nativePss;
      memoryPss.copyOnWrite();
      MemoryPss memoryPssProto2 = (MemoryPss) memoryPss.instance;
      memoryPssProto2.bitField0 |= 2;
      memoryPssProto2.nativePss = nativePss;

      int otherPss = m2.otherPss;
      memoryPss.copyOnWrite();
      MemoryPss memoryPssProto3 = (MemoryPss) memoryPss.instance;
      memoryPssProto3.bitField0 |= 4;
      memoryPssProto3.otherPss = otherPss;

      int dalvikPrivateDirty = m2.dalvikPrivateDirty;
      memoryPss.copyOnWrite();
      MemoryPss memoryPssProto4 = (MemoryPss) memoryPss.instance;
      memoryPssProto4.bitField0 |= 8;
      memoryPssProto4.dalvikPrivateDirty = dalvikPrivateDirty;

      int nativePrivateDirty = m2.nativePrivateDirty;
      memoryPss.copyOnWrite();
      MemoryPss memoryPssProto5 = (MemoryPss) memoryPss.instance;
      memoryPssProto5.bitField0 |= 16;
      memoryPssProto5.nativePrivateDirty = nativePrivateDirty;

      int otherPrivateDirty = m2.otherPrivateDirty;
      memoryPss.copyOnWrite();
      MemoryPss memoryPssProto6 = (MemoryPss) memoryPss.instance;
      memoryPssProto6.bitField0 |= 32;
      memoryPssProto6.otherPrivateDirty = otherPrivateDirty;

      int totalSharedDirty = m2.getTotalSharedDirty();
      memoryPss.copyOnWrite();
      MemoryPss memoryPssProto7 = (MemoryPss) memoryPss.instance;
      memoryPssProto7.bitField0 |= 256;
      memoryPssProto7.totalSharedDirty = totalSharedDirty;

      int sdkVersion2 = Build.VERSION.SDK_INT;
      int totalPrivateClean = m2.getTotalPrivateClean();
      memoryPss.copyOnWrite();
      MemoryPss memoryPssProto8 = (MemoryPss) memoryPss.instance;
      memoryPssProto8.bitField0 |= 128;
      memoryPssProto8.totalPrivateClean = totalPrivateClean;

      int totalSwappablePss = m2.getTotalSwappablePss();
      memoryPss.copyOnWrite();
      MemoryPss memoryPssProto9 = (MemoryPss) memoryPss.instance;
      memoryPssProto9.bitField0 |= 512;
      memoryPssProto9.totalSwappablePss = totalSwappablePss;

      int sdkVersion4 = Build.VERSION.SDK_INT;
      try {
        // The summary stats are parsed one after another. If a parse throws, the fields already
        // stored keep their values and bits, and the rest are skipped. For example, a failure on
        // "summary.graphics" keeps code and stack but leaves graphics, system, java-heap and
        // private-other unset.
        Map<String, String> memoryStats = m2.getMemoryStats();
        int code = ActivityManagerWrapper.parseInteger(memoryStats.get("summary.code"));
        memoryPss.copyOnWrite();
        MemoryPss memoryPssProto10 = (MemoryPss) memoryPss.instance;
        memoryPssProto10.bitField0 |= 4096;
        memoryPssProto10.code = code;

        int stack = ActivityManagerWrapper.parseInteger(memoryStats.get("summary.stack"));
        memoryPss.copyOnWrite();
        MemoryPss memoryPssProto11 = (MemoryPss) memoryPss.instance;
        memoryPssProto11.bitField0 |= 8192;
        memoryPssProto11.stack = stack;

        int graphics = ActivityManagerWrapper.parseInteger(memoryStats.get("summary.graphics"));
        memoryPss.copyOnWrite();
        MemoryPss memoryPssProto12 = (MemoryPss) memoryPss.instance;
        memoryPssProto12.bitField0 |= 16384;
        memoryPssProto12.graphics = graphics;

        int system = ActivityManagerWrapper.parseInteger(memoryStats.get("summary.system"));
        memoryPss.copyOnWrite();
        MemoryPss memoryPssProto13 = (MemoryPss) memoryPss.instance;
        memoryPssProto13.bitField0 |= 65536;
        memoryPssProto13.system = system;

        int javaHeap = ActivityManagerWrapper.parseInteger(memoryStats.get("summary.java-heap"));
        memoryPss.copyOnWrite();
        MemoryPss memoryPssProto14 = (MemoryPss) memoryPss.instance;
        memoryPssProto14.bitField0 |= 2048;
        memoryPssProto14.javaHeap = javaHeap;

        int privateOther =
            ActivityManagerWrapper.parseInteger(memoryStats.get("summary.private-other"));
        memoryPss.copyOnWrite();
        MemoryPss memoryPssProto15 = (MemoryPss) memoryPss.instance;
        memoryPssProto15.bitField0 |= 32768;
        memoryPssProto15.privateOther = privateOther;
      } catch (NumberFormatException e) {
        Log.e("MemoryStatsCapturer", "failed to collect memory summary stats");
      }

      long availMem = m1.availMem;
      memoryPss.copyOnWrite();
      MemoryPss memoryPssProto16 = (MemoryPss) memoryPss.instance;
      memoryPssProto16.bitField0 |= 131072;
      // A right shift by 10 converts bytes to kibibytes: 3,221,225,472 bytes of available memory
      // become 3,145,728.
      memoryPssProto16.availMemKb = (int)(availMem >> 10);

      long totalMem = m1.totalMem;
      memoryPss.copyOnWrite();
      MemoryPss memoryPssProto17 = (MemoryPss) memoryPss.instance;
      memoryPssProto17.bitField0 |= 262144;
      // A right shift by 20 converts bytes to mebibytes: 4,294,967,296 bytes of total memory
      // become 4096.
      memoryPssProto17.totalMemMb = (int)(totalMem >> 20);
      MemoryPss builtMemoryPss = (MemoryPss) memoryPss.build();
      eventBuilder.copyOnWrite();
      SessionEventProto eventProto15 = (SessionEventProto) eventBuilder.instance;
      builtMemoryPss.getClass();
      eventProto15.memoryPss = builtMemoryPss;
      eventProto15.bitField0 |= 16;
    }

    // The logged object is the capture event that recordEvent built around the session event, not
    // the session event builder itself.
    session.eventLogger.log(
        DaydreamEventType.VRCORE_DASHBOARD_EVENT, sessionBuilder);
  }
}
