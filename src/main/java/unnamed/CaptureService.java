package unnamed;

import android.content.ComponentName;
import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/** Interface for VR screen capture service. */
public interface CaptureService extends IInterface {
  /** Add a listener to ScreenCapture events, paired with the given component. */
  void addListener(CaptureListener listener, ComponentName component) throws RemoteException;

  /** Tells all ScreenCaptureTargets registered to pause their capture. */
  void pauseCapture() throws RemoteException;

  /**
   * Refreshes the surface associated with the given client ID: initializes it if config is
   * non-null, or tears it down otherwise.
   */
  void setSurface(long cliendId, Bundle config) throws RemoteException;

  /** Sets the component that is currently active in VR mode. */
  void setActiveVrComponent(ComponentName component) throws RemoteException;

  /** Register a capture target with the ScreenCapture service. */
  void registerTarget(CaptureTarget target) throws RemoteException;

  /** Remove a listener to ScreenCapture events. */
  void removeListener(CaptureListener listener) throws RemoteException;

  /** Tells all ScreenCaptureTargets registered previously to resume their capture. */
  void resumeCapture() throws RemoteException;

  /** Unregister a capture target from the ScreenCapture service. */
  void unregisterTarget(CaptureTarget target) throws RemoteException;
}
