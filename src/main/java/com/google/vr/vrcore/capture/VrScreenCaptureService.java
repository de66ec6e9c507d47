/*
 * Bound service that returns a CaptureServiceStub from onBind and owns the target state and
 * listener registry. onCreate builds a main-looper handler, settings, the package manager, the
 * registry and the target state. onDestroy clears the handler, unlinks every listener and both
 * targets, and drops those references. After onDestroy, postTask silently ignores new work.
 * isCallerVrCore compares the calling uid's package name with VrCore's.
 */
package com.google.vr.vrcore.capture;

import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import java.util.Collection;

import unnamed.CaptureListenerRecord;
import unnamed.CaptureListenerRegistry;
import unnamed.CaptureTargetRecord;
import unnamed.CaptureTargetState;
import unnamed.ServiceListenerHost;
import unnamed.CaptureServiceStub;
import unnamed.VrSettings;
import unnamed.VrUtils;

/**
 * Service that hosts screen capture for VrCore.
 */
public class VrScreenCaptureService extends Service {
  private Handler handler;
  /**
   * Guards handler so postTask never posts through a handler that onDestroy is clearing.
   */
  private final Object handlerLock = new Object();
  private final CaptureServiceStub stub = new CaptureServiceStub(this);

  public CaptureTargetState targetState;
  public CaptureListenerRegistry listenerRegistry;

  public VrSettings settings;
  public PackageManager packageManager;

  private static final String TAG = "VrScreenCaptureService";

  /**
   * Returns whether the caller of the current IPC is VrCore.
   */
  public final boolean isCallerVrCore() {
    // Binder.getCallingUid reflects the remote caller only while an incoming binder call is being
    // handled; outside one it returns this process's own uid.
    int callerUid = Binder.getCallingUid();
    String callerPackageName = packageManager.getNameForUid(callerUid);
    // With the literal first, a null name from getNameForUid yields false instead of throwing.
    return "com.google.vr.vrcore".equals(callerPackageName);
  }

  @Override
  public final void onCreate() {
    super.onCreate();
    Log.i(TAG, "onCreate()");

    VrUtils.setProcessName("SysUi");

    synchronized (handlerLock) {
      handler = new Handler(Looper.getMainLooper());
    }
    settings = new VrSettings(this);
    packageManager = getPackageManager();
    listenerRegistry = new CaptureListenerRegistry();
    targetState =
        new CaptureTargetState(this, new ServiceListenerHost(this));
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    Log.i(TAG, "onDestroy()");

    // Close the handler to prevent more events from being processed.
    synchronized (handlerLock) {
      handler.removeCallbacksAndMessages(null);
      handler = null;
    }
    CaptureListenerRegistry registry = listenerRegistry;
    // Each listener record is unlinked before the map is emptied.
    for (CaptureListenerRecord record : (Collection<CaptureListenerRecord>) registry.listeners.values()) {
      record.unlink();
    }
    registry.listeners.clear();
    listenerRegistry = null;
    CaptureTargetState state = targetState;
    // Both the active and the pending target are unlinked and cleared, and either may already be
    // null.
    CaptureTargetRecord primaryTarget = state.activeTarget;
    if (primaryTarget != null) {
      primaryTarget.unlink();
      state.activeTarget = null;
    }
    CaptureTargetRecord secondaryTarget = state.pendingTarget;
    if (secondaryTarget != null) {
      secondaryTarget.unlink();
      state.pendingTarget = null;
    }
    state.listenerHost = null;
    targetState = null;
  }

  public final void postTask(Runnable task) {
    synchronized (handlerLock) {
      if (handler != null) {
        // After onDestroy the handler is null, so tasks are dropped without any log.
        handler.post(task);
      }
    }
  }

  @Override
  public final IBinder onBind(Intent intent) {
    return stub;
  }
}
