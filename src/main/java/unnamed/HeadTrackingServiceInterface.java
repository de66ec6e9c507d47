package unnamed;

import android.os.IInterface;
import android.os.ParcelUuid;

/** Service interface used to register client listeners. */
public interface HeadTrackingServiceInterface extends IInterface {
  /**
   * Fills the given shared memory and service state for a connecting client.
   *
   * @return true if the service had shared memory to hand out; false otherwise.
   */
  boolean fetchConnectInfo(
      HeadTrackingSharedMem sharedMem, HeadTrackingServiceState outResponse);

  /** Loads a serialized room setup into the tracking service. */
  void setupRoom(byte[] roomSetupBytes);

  /** Enables or disables a tracker flag. */
  void setFlag(boolean enabled);

  /** Sends an ArCore shim request to tracking service. */
  byte[] sendArCoreShimRequest(byte[] request);

  /** Sets the tracker state from its serialized form. */
  void setSerializedTrackerState(byte[] serializedTrackerState);

  /** Returns the tracker state in serialized form. */
  byte[] getSerializedTrackerState();

  /**
   * Registers a listener and links to the death of its binder.
   *
   * @param headTrackingListener the listener to register.
   * @return true if the listener was newly registered; false otherwise.
   */
  boolean linkListener(
      HeadTrackingListener headTrackingListener);

  /**
   * Unregisters a listener. The listeners should be registered through {@link #linkListener}.
   *
   * @param headTrackingListener the listener to be unregistered
   */
  boolean unregisterListener(
      HeadTrackingListener headTrackingListener);

  void unregisterSession(ParcelUuid parcelUuid);

  /** Sets the active start space. */
  void setActiveStartSpace(int mode);

  void resetTracking();
}
