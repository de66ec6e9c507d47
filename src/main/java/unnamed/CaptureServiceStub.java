/*
 * Serves the capture service interface on the receiving side. dispatchTransaction decodes each
 * incoming call and invokes the matching method, which checks the caller, validates arguments and
 * posts a task to the service rather than acting inline. Listener, pause, resume, surface and
 * active-component calls go through only when service.isCallerVrCore() passes. Target registration
 * is restricted by package name only when the device settings report VR support. Rejected callers
 * are logged and the method returns, while null listeners or targets and unknown client IDs fail
 * with exceptions.
 */
package unnamed;

import android.content.ComponentName;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.util.Log;

import com.google.vr.vrcore.capture.VrScreenCaptureService;

/**
 * The VrCore facing implementation of the ScreenCapture service.
 *
 * <p>Checks each caller and posts the accepted requests as tasks to the service.
 */
public final class CaptureServiceStub extends BinderStub implements CaptureService {
  /**
   * Must be non-null before any interface method runs, since each one dereferences it first; the
   * no-argument constructor leaves it unset.
   */
  public VrScreenCaptureService service;

  /** Creates a stub that forwards requests to the given service. */
  public CaptureServiceStub(VrScreenCaptureService service) {
    super("com.google.vr.vrcore.capture.api.IVrScreenCaptureService");
    this.service = service;
  }

  /** Adds a capture listener paired with the given component. Only VrCore may call this. */
  @Override
  public final void addListener(CaptureListener listener, ComponentName component) {
    // A rejected caller gets no error back, only a log line, because the method returns normally
    // before any task is posted.
    if (!service.isCallerVrCore()) {
      Log.e("VrScreenCaptureService", "addListener can only be invoked from VrCore.");
      return;
    }
    // Runs only after the caller check, so a null listener from a rejected caller is logged rather
    // than thrown.
    Checks.checkNotNull(listener, "AddListener must be called with a non-null listener");
    // The listener and component are handed to the task and acted on when the service runs it, not
    // during this binder call.
    service.postTask(new AddListenerTask(this, listener, component));
  }

  @Override
  public final void pauseCapture() {
    if (!service.isCallerVrCore()) {
      Log.e("VrScreenCaptureService", "pauseCapture can only be invoked from VrCore.");
      return;
    }
    service.postTask(new PauseTask(this));
  }

  /** Register a target for VR capture. */
  @Override
  public final void registerTarget(CaptureTarget target) {
    // Verify we want to allow this caller.
    String packageName = service.packageManager.getNameForUid(Binder.getCallingUid());
    // The VrCore-only rule applies only on a device that supports VR, where VrCore renders. Otherwise
    // any package may register a target.
    if (service.settings.isSupportedByDevice() && !"com.google.vr.vrcore".equals(packageName)) {
      // A null name from getNameForUid fails the equals test and is rejected on a VR-capable
      // device. The log then carries only the prefix, because a null or empty name is not
      // appended.
      Log.e(
          "VrScreenCaptureService",
          packageName != null && packageName.length() != 0
              ? "registerTarget not allowed from non-VrCore package: ".concat(packageName)
              : new String("registerTarget not allowed from non-VrCore package: "));
      return;
    }

    Checks.checkNotNull(target, "RegisterTarget must be called with a non-null target");
    // The resolved package name travels with the task, so on a device without VR support it may be
    // any package's name, or null.
    service.postTask(new RegisterTargetTask(this, target, packageName));
  }

  @Override
  public final void removeListener(CaptureListener listener) {
    if (!service.isCallerVrCore()) {
      Log.e("VrScreenCaptureService", "removeListener can only be invoked from VrCore.");
      return;
    }
    Checks.checkNotNull(listener, "RemoveListener must be called with a non-null listener");
    service.postTask(new UnregisterListenerTask(this, listener));
  }

  @Override
  public final void resumeCapture() {
    if (!service.isCallerVrCore()) {
      Log.e("VrScreenCaptureService", "resumeCapture can only be invoked from VrCore.");
      return;
    }
    service.postTask(new ResumeCaptureTask(this));
  }

  @Override
  public final void setActiveVrComponent(ComponentName component) {
    if (!service.isCallerVrCore()) {
      Log.e("VrScreenCaptureService", "setActiveVrComponent can only be invoked from VrCore.");
      return;
    }
    service.postTask(new SetActiveComponentTask(this, component));
  }

  @Override
  public final void setSurface(long clientId, Bundle config) {
    if (!service.isCallerVrCore()) {
      Log.e("VrScreenCaptureService", "setSurface can only be invoked from VrCore.");
      return;
    }
    // Only three client IDs are accepted. For example, setSurface(7, config) from an accepted
    // caller throws IllegalArgumentException, while setSurface(501, null) posts a task that tears
    // the surface down.
    if (clientId != 500 && clientId != 501 && clientId != 502) {
      throw new IllegalArgumentException(
          new StringBuilder(47).append("Invalid capture client ID: ").append(clientId).toString());
    } else {
      if (config != null) {
        // Setting the class loader before the task reads the Bundle lets parcelable values inside
        // it resolve with the service's own classes. A null config skips this step and is
        // forwarded as a teardown request.
        config.setClassLoader(VrScreenCaptureService.class.getClassLoader());
      }
      service.postTask(new SetSurfaceTask(this, clientId, config));
    }
  }

  /** Unregister a target for VR capture. */
  @Override
  public final void unregisterTarget(CaptureTarget target) {
    // Verify we want to allow this caller.
    String packageName = service.packageManager.getNameForUid(Binder.getCallingUid());
    // Same rule as registerTarget: limited to VrCore only on a device that supports VR.
    if (service.settings.isSupportedByDevice() && !"com.google.vr.vrcore".equals(packageName)) {
      Log.e(
          "VrScreenCaptureService",
          packageName != null && packageName.length() != 0
              ? "unregisterTarget not allowed from non-VrCore package: ".concat(packageName)
              : new String("unregisterTarget not allowed from non-VrCore package: "));
      return;
    }

    // Same ordering as registerTarget: the package check comes first, so a null target from a
    // rejected package is only logged.
    Checks.checkNotNull(target, "UnregisterTarget must be called with a non-null target");
    service.postTask(new UnregisterTargetTask(this, target));
  }

  public CaptureServiceStub() {
    super("com.google.vr.vrcore.capture.api.IVrScreenCaptureService");
  }

  @Override
  protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
    // Shared by codes 1 and 2. It stays null when the parcel carries a null binder, and
    // addListener or removeListener then rejects it.
    CaptureListener listener = null;
    switch (code) {
      case 1:
        IBinder readStrongBinder = data.readStrongBinder();
        // queryLocalInterface returns the object itself when the listener lives in this process,
        // which avoids a parcel round trip. Otherwise the binder is wrapped in
        // VrScreenCaptureListenerProxy so calls cross processes.
        if (readStrongBinder != null) {
          IInterface localInterface =
              readStrongBinder.queryLocalInterface("com.google.vr.vrcore.capture.api.IVrScreenCaptureListener");
          if (localInterface instanceof CaptureListener) {
            listener = (CaptureListener) localInterface;
          } else {
            listener = new VrScreenCaptureListenerProxy(readStrongBinder);
          }
        }
        // The component follows the listener binder in the parcel, matching the order in which
        // CaptureServiceProxy.addListener writes them.
        addListener(listener, (ComponentName) ParcelUtils.readParcelable(data, ComponentName.CREATOR));
        return true;
      case 2:
        IBinder readStrongBinder2 = data.readStrongBinder();
        if (readStrongBinder2 != null) {
          IInterface localInterface =
              readStrongBinder2.queryLocalInterface(
                  "com.google.vr.vrcore.capture.api.IVrScreenCaptureListener");
          if (localInterface instanceof CaptureListener) {
            listener = (CaptureListener) localInterface;
          } else {
            listener = new VrScreenCaptureListenerProxy(readStrongBinder2);
          }
        }
        removeListener(listener);
        return true;
      case 3:
        IBinder readStrongBinder3 = data.readStrongBinder();
        // Target binders are resolved the same way as listeners, using the target descriptor and
        // CaptureTargetProxy.
        CaptureTarget target = null;
        if (readStrongBinder3 != null) {
          IInterface localInterface =
              readStrongBinder3.queryLocalInterface(
                  "com.google.vr.vrcore.capture.api.IVrScreenCaptureTarget");
          if (localInterface instanceof CaptureTarget) {
            target = (CaptureTarget) localInterface;
          } else {
            target = new CaptureTargetProxy(readStrongBinder3);
          }
        }
        registerTarget(target);
        return true;
      case 4:
        IBinder readStrongBinder4 = data.readStrongBinder();
        // Reset because target was declared in the previous case, and the switch shares one scope.
        target = null;
        if (readStrongBinder4 != null) {
          IInterface localInterface2 =
              readStrongBinder4.queryLocalInterface(
                  "com.google.vr.vrcore.capture.api.IVrScreenCaptureTarget");
          if (localInterface2 instanceof CaptureTarget) {
            target = (CaptureTarget) localInterface2;
          } else {
            target = new CaptureTargetProxy(readStrongBinder4);
          }
        }
        unregisterTarget(target);
        return true;
      case 5:
        // Reads the long client ID before the Bundle, mirroring CaptureServiceProxy.setSurface. An
        // invalid ID then throws from setSurface.
        setSurface(data.readLong(), (Bundle) ParcelUtils.readParcelable(data, Bundle.CREATOR));
        return true;
      case 6:
        setActiveVrComponent((ComponentName) ParcelUtils.readParcelable(data, ComponentName.CREATOR));
        return true;
      case 7:
        pauseCapture();
        return true;
      case 8:
        resumeCapture();
        return true;
    }
    // Unknown codes return false, so the caller learns the transaction was not handled.
    return false;
  }
}
