package unnamed;

import android.content.ComponentName;
import android.os.Bundle;
import android.os.IInterface;

/** Interface for VR screen capture service. */
public interface CaptureService extends IInterface {
  /** Add a listener to ScreenCapture events, paired with the given component. */
  void addListener(CaptureListener listener, ComponentName component);

  /** Tells all ScreenCaptureTargets registered to pause their capture. */
  void pauseCapture();

  /**
   * Refreshes the surface associated with the given client ID: initializes it if config is
   * non-null, or tears it down otherwise.
   */
  void setSurface(long cliendId, Bundle config);

  /** Sets the component that is currently active in VR mode. */
  void setActiveVrComponent(ComponentName component);

  /** Register a capture target with the ScreenCapture service. */
  void registerTarget(CaptureTarget target);

  /** Remove a listener to ScreenCapture events. */
  void removeListener(CaptureListener listener);

  /** Tells all ScreenCaptureTargets registered previously to resume their capture. */
  void resumeCapture();

  /** Unregister a capture target from the ScreenCapture service. */
  void unregisterTarget(CaptureTarget target);
}
