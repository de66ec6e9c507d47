/*
 * Binds clients to one PerformanceServiceStub and provides the checks and lookups that stub works
 * with. onCreate takes the application's component manager and wraps the package manager. The
 * ownership checks compare the binder caller's uid with a component's package. The getters read
 * the thermal handler and monitor from the component manager and yield null when it is absent.
 */
package com.google.vr.vrcore.performance.service;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.google.vr.vrcore.application.VrCoreApplication;

import unnamed.BoundServiceManager;
import unnamed.PackageManagerHolder;
import unnamed.PerformanceServiceStub;
import unnamed.ThermalInfoCache;
import unnamed.TriggerManager;
import unnamed.VrUtils;

public class PerformanceService extends Service {
  private final PerformanceServiceStub stub = new PerformanceServiceStub(this);
  private BoundServiceManager thermalManager;
  private PackageManagerHolder packageManagerHolder;

  /**
   * The builder is sized to the exact message: "Argument '" is 10 characters and "' cannot be
   * null" is 16, so capacity is the name length plus 26.
   */
  public static void checkNotNull(String paramName, Object paramValue) {
    if (paramValue == null) {
      throw new IllegalArgumentException(new StringBuilder(paramName.length() + 26)
          .append("Argument '")
          .append(paramName)
          .append("' cannot be null")
          .toString());
    }
  }

  /**
   * With no component manager the component is null, so this check always throws a
   * SecurityException.
   */
  public final void checkCallerIsTopVrApp() {
    enforceOwnership("Caller is not the current top VR mode application: ",
        thermalManager == null ? null : thermalManager.getConnectedComponent());
  }

  public final void checkComponentOwner(ComponentName componentName) {
    enforceOwnership("Caller does not own component: ", componentName);
  }

  /**
   * Binder.getCallingUid gives the uid behind the binder call being served, so the check is only
   * meaningful inside a stub call. A null component also throws, and its message then ends in
   * "null".
   */
  private final void enforceOwnership(String str, ComponentName componentName) {
    PackageManagerHolder packageManagerHolder = this.packageManagerHolder;
    if ((componentName == null
        || !VrUtils.isPackageOfUid(packageManagerHolder.packageManager, Binder.getCallingUid(),
            componentName.getPackageName()))) {
      throw new SecurityException(String.valueOf(str)
          .concat(String.valueOf(componentName)));
    }
  }

  public static void checkThrottlingSupported(Object obj) {
    if (obj == null) {
      throw new UnsupportedOperationException("Tracking throttling information not supported.");
    }
  }

  public final TriggerManager getVrModeState() {
    BoundServiceManager vrThermalManager = this.thermalManager;
    return vrThermalManager != null ? vrThermalManager.getThermalHandler() : null;
  }

  public final ThermalInfoCache getPerformanceMonitor() {
    BoundServiceManager vrThermalManager = this.thermalManager;
    return vrThermalManager != null ? vrThermalManager.getThermalMonitor() : null;
  }

  /**
   * Float.MIN_VALUE passes through unchanged as a marker. Any other reading becomes its distance
   * from the monitor's warning temperature; for example, 45 with a warning of 50 gives -5.
   */
  public final float adjustForHeadroom(float temperature) {
    return temperature != Float.MIN_VALUE ? temperature - getPerformanceMonitor().getWarningTemp()
        : Float.MIN_VALUE;
  }

  @Override
  public final void onCreate() {
    super.onCreate();
    this.thermalManager = VrCoreApplication.fromService(this).componentManager;
    this.packageManagerHolder = new PackageManagerHolder(getPackageManager());
  }

  @Override
  public final IBinder onBind(Intent intent) {
    return this.stub;
  }
}
