package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.ResultReceiver;
import android.util.Log;
import android.view.Surface;

import com.google.vr.cardboard.SurfaceCreateRecord;
import com.google.vr.vrcore.capture.ScreenCaptureTarget;

import java.util.Set;

/** BinderStub for CaptureTarget. */
public final class CaptureTargetStub extends BinderStub implements CaptureTarget {
  ScreenCaptureTarget target;

  /** Binds the underlying ScreenCaptureTarget object. */
  public CaptureTargetStub(ScreenCaptureTarget value) {
    super("com.google.vr.vrcore.capture.api.IVrScreenCaptureTarget");
    target = value;
  }

  /** Pauses the native capture if the target is initialized. */
  @Override
  public final void pauseCapture() {
    // A zero handle means no native capture, so the call is skipped. The same lock guards the
    // handle in setSurface.
    synchronized (target) {
      if (target.targetId != 0) {
        ScreenCaptureTarget.nativePauseCapture(target.targetId);
      }
    }
  }

  @Override
  public final void resumeCapture() {
    synchronized (target) {
      if (target.targetId != 0) {
        ScreenCaptureTarget.nativeResumeCapture(target.targetId);
      }
    }
  }

  /**
   * Sets the surfaces that are to be shared as well as any internal references used by this screen
   * capture target to mirror those surfaces.
   *
   * <p>When null surface parameters are passed in, the surface of the given client is released.
   *
   * @param clientId Identifies the capture client that will use this surface.
   * @param value Bundle containing the surface settings to use.
   */
  @Override
  public final void setSurface(long clientId, Bundle value) {
    // 0 is the value surfaceHandle takes when cleared, so it cannot name a client.
    if (clientId == 0) {
      Log.e("ScreenCaptureTarget", "setSurface called with invalid clientId.");
    } else if (value != null) {
      ScreenCaptureTarget captureTarget = target;
      // Must precede keySet(), which unparcels the bundle and needs this loader for the Surface
      // and ResultReceiver.
      value.setClassLoader(ScreenCaptureTarget.class.getClassLoader());
      Set<String> keys = value.keySet();
      // Only these three keys are required. Missing optional keys give hfov 0.0, capture-type 0,
      // eyetype 0, no overlay and a null callback.
      if (keys.contains("primary-surface")
          && keys.contains("primary-surface-width")
          && keys.contains("primary-surface-height")) {
        Surface surface = (Surface) value.getParcelable("primary-surface");
        if (surface == null) {
          Log.e("ScreenCaptureTarget", "setSurface config bundle missing Surface object");
        } else {
          int width = value.getInt("primary-surface-width");
          int height = value.getInt("primary-surface-height");
          float fieldOfView = value.getFloat("capture-hfov", 0.0F);
          int eyeFilter = value.getInt("capture-type");
          int eye = value.getInt("primary-surface-eyetype");
          ResultReceiver resultCallback = (ResultReceiver) value.getParcelable("pose-result-callback");
          SurfaceCreateRecord leftRecord = null;
          SurfaceCreateRecord rightRecord = null;
          boolean overlayEnabled = value.getBoolean("overlay-enabled");
          // Frame records exist only with overlay on. The right record also needs
          // DaydreamHelper.isBootVr; otherwise null goes to native code.
          if (overlayEnabled) {
            leftRecord =
                new SurfaceCreateRecord(captureTarget.watermarkTask, null, captureTarget.handler, width, height);
            if (DaydreamHelper.isBootVr) {
              rightRecord =
                  new SurfaceCreateRecord(captureTarget.splashTask, null, captureTarget.handler, width, height);
            }
          }
          // Records are built outside the lock, which covers only the handle check and the native
          // call.
          synchronized (captureTarget) {
            if (captureTarget.targetId != 0) {
              String infoMessage =
                  new StringBuilder(53)
                      .append("Initializing capture for surface ")
                      .append(clientId)
                      .toString();

              boolean result =
                  ScreenCaptureTarget.nativeInitScreenCaptureSurface(
                      captureTarget.targetId,
                      clientId,
                      surface,
                      width,
                      height,
                      fieldOfView,
                      leftRecord,
                      rightRecord,
                      eyeFilter,
                      eye,
                      resultCallback);
              // Only a successful init with capture type 0 becomes the active client. Other types
              // leave surfaceHandle as it was.
              if (result && eyeFilter == 0) {
                captureTarget.surfaceHandle = clientId;
              }
            }
          }
        }
      } else {
        Log.e("ScreenCaptureTarget", "setSurface missing necessary surface attributes.");
      }
    } else {
      synchronized (target) {
        // The active client is cleared even when targetId is 0, before the early return.
        if (target.surfaceHandle == clientId) {
          target.surfaceHandle = 0L;
        }
        if (target.targetId == 0) {
          return;
        }
        String message =
            new StringBuilder(38).append("Releasing surface ").append(clientId).toString();

        ScreenCaptureTarget.nativeDestroyScreenCaptureSurface(target.targetId, clientId);
      }
    }
  }

  public CaptureTargetStub() {
    super("com.google.vr.vrcore.capture.api.IVrScreenCaptureTarget");
  }

  @Override
  protected final boolean dispatchTransaction(int code, Parcel in, Parcel out, int flags) {
    switch (code) {
      case 1:
        setSurface(in.readLong(), (Bundle) ParcelUtils.readParcelable(in, Bundle.CREATOR));
        return true;
      case 2:
        pauseCapture();
        return true;
      case 3:
        resumeCapture();
        return true;
      default:
        return false;
    }
  }
}
