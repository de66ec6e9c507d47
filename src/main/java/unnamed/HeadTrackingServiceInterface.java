package unnamed;

import android.os.IInterface;
import android.os.ParcelUuid;
import android.os.RemoteException;

/** Service interface used to register client listeners. */
public interface HeadTrackingServiceInterface extends IInterface {
  /**
   * Fills the given shared memory and service state for a connecting client.
   *
   * @return true if the service had shared memory to hand out; false otherwise.
   */
  boolean fetchConnectInfo(
      HeadTrackingSharedMem sharedMem, HeadTrackingServiceState outResponse) throws RemoteException;

  /** Loads a serialized room setup into the tracking service. */
  void setupRoom(byte[] roomSetupBytes) throws RemoteException;

  /** Enables or disables a tracker flag. */
  void setFlag(boolean enabled) throws RemoteException;

  /** Sends an ArCore shim request to tracking service. */
  byte[] sendArCoreShimRequest(byte[] request) throws RemoteException;

  /** Sets the tracker state from its serialized form. */
  void setSerializedTrackerState(byte[] serializedTrackerState) throws RemoteException;

  /** Returns the tracker state in serialized form. */
  byte[] getSerializedTrackerState() throws RemoteException;

  /**
   * Registers a listener and links to the death of its binder.
   *
   * @param headTrackingListener the listener to register.
   * @return true if the listener was newly registered; false otherwise.
   */
  boolean linkListener(
      HeadTrackingListener headTrackingListener) throws RemoteException;

  /**
   * Unregisters a listener. The listeners should be registered through {@link #linkListener}.
   *
   * @param headTrackingListener the listener to be unregistered
   */
  boolean unregisterListener(
      HeadTrackingListener headTrackingListener) throws RemoteException;

  void unregisterSession(ParcelUuid parcelUuid) throws RemoteException;

  /** Sets the active start space. */
  void setActiveStartSpace(int mode) throws RemoteException;

  void resetTracking() throws RemoteException;
}
