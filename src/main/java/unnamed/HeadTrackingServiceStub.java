/*
 * Service side of the head tracking binder interface. dispatchTransaction unpacks each incoming
 * Parcel by transaction code, calls the matching method, and writes any reply in the order
 * HeadTrackingServiceProxy reads it. The methods act on the shared HeadTrackingService, which
 * holds the native tracker handle, per-session pose buffers guarded by sessionLock, the listener
 * map guarded by listenersLock, and the safe region state. Calls that need the native tracker
 * first check for a nonzero handle and only log when it is zero. The serialized tracker state and
 * ArCore shim calls also require isCallerAllowed to pass.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.ParcelUuid;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.google.vr.sdk.proto.Preferences$DeveloperPrefs;
import com.google.vr.sdk.proto.Preferences$DeveloperPrefs$Builder;
import com.google.vr.sdk.proto.Preferences$UserPrefs;
import com.google.vr.sdk.proto.Preferences$UserPrefs$Builder;
import com.google.vr.sdk.proto.Session$HeadTrackingServiceState;
import com.google.vr.sdk.proto.Session$HeadTrackingServiceState$Builder;
import com.google.vr.sdk.proto.Session$RecenteredState;
import com.google.vr.sdk.proto.Session$RoomSetup;
import com.google.vr.vrcore.tracking.HeadTrackingService;
import com.google.vr.vrcore.tracking.HeadTrackingService$DefaultNativeClient;

/** Stub implementation of {@link HeadTrackingServiceInterface}. */
public final class HeadTrackingServiceStub extends BinderStub
    implements HeadTrackingServiceInterface {
  /**
   * The service whose locks, maps and native handle every call reads; it is set by the
   * one-argument constructor.
   */
  HeadTrackingService service;

  public HeadTrackingServiceStub(HeadTrackingService service) {
    super("com.google.vr.vrcore.tracking.api.IHeadTrackingService");
    this.service = service;
  }

  /** Resets and removes the shared memory registered under the given UUID. */
  @Override
  public final void unregisterSession(ParcelUuid parcelUuid) {
    // Lookup, reset and removal happen under sessionLock, the same lock fetchConnectInfo holds
    // when inserting, so the map is not changed by both at once. An unknown UUID is ignored.
    synchronized (this.service.sessionLock) {
      HeadTrackingSharedMem headTrackingSharedMem =
          (HeadTrackingSharedMem) this.service.poseBuffersByKey.get(parcelUuid);
      if (headTrackingSharedMem != null) {
        headTrackingSharedMem.reset();
        this.service.poseBuffersByKey.remove(parcelUuid);
      }
    }
  }

  @Override
  public final boolean fetchConnectInfo(
      HeadTrackingSharedMem sharedMem, HeadTrackingServiceState outResponse) {
    // When the service has no pose buffer, false is returned and both output objects stay as the
    // caller created them.
    HeadTrackingSharedMem headTrackingSharedMem = this.service.poseBuffer;
    if (headTrackingSharedMem != null) {
      // Copies the service's pose buffer into the caller's object through a Parcel round trip.
      // Without rewinding to position 0, readFromParcel would start after the written data.
      Parcel obtain = Parcel.obtain();
      headTrackingSharedMem.writeToParcel(obtain, 0);
      obtain.setDataPosition(0);
      sharedMem.readFromParcel(obtain);
      obtain.recycle();
      synchronized (this.service.sessionLock) {
        // Registers the copy under its UUID so that unregisterSession can later find and reset it.
        // A repeated UUID replaces the earlier entry.
        this.service.poseBuffersByKey.put(sharedMem.uuid, sharedMem);
      }
      Session$HeadTrackingServiceState$Builder newBuilder =
          Session$HeadTrackingServiceState.newBuilder();
      newBuilder.setApplyDisplayFromSensorRotation(this.service.trackerType != 1066);
      String defaultFloorHeight =
          this.service.config.resolver.getString("default_floor_height");
      // A missing or empty config value gives 0. A non-numeric value makes Float.parseFloat throw
      // NumberFormatException.
      newBuilder.setDefaultFloorHeight(
          !TextUtils.isEmpty(defaultFloorHeight) ? Float.parseFloat(defaultFloorHeight) : 0.0f);
      Session$RecenteredState recenteredState =
          this.service.nativeClient.getRecenteredState(
              this.service.nativeHandle, true);
      // The recentered state is optional and stays unset when the native client returns none.
      if (recenteredState != null) {
        newBuilder.setRecenteredState(recenteredState);
      }
      // Synchronizes on the state object itself while copying it in, so any writer that locks the
      // same object cannot change it during the copy.
      synchronized (this.service.safeRegionState) {
        newBuilder.setSafeRegionState(this.service.safeRegionState);
      }
      Session$HeadTrackingServiceState build = newBuilder.build();
      outResponse.setFromProto(build);
      return true;
    }
    Log.e(HeadTrackingService.TAG,
        "Fetch on connect info failed; input sharedMem is null");
    return false;
  }

  @Override
  public final void setupRoom(byte[] roomSetupBytes) {
    if (this.service.nativeHandle != 0) {
      Session$RoomSetup roomSetup;
      try {
        // Invalid bytes are logged and dropped, leaving preferences and the native tracker
        // unchanged. Because the proxy sends this call one-way, the client is not told.
        roomSetup =
            Session$RoomSetup.parseFrom(roomSetupBytes, ExtensionRegistryLite.getEmptyRegistry());
      } catch (Exception e) {
        Log.w(
            HeadTrackingService.TAG,
            "Can't setupRoom; unable to parse roomSetupBytes.");
        return;
      }
      VrSettings vrSettings = this.service.settingsManager;
      Preferences$UserPrefs$Builder userPrefsBuilder = Preferences$UserPrefs.newBuilder();
      Preferences$DeveloperPrefs$Builder developerPrefsBuilder =
          Preferences$DeveloperPrefs.newBuilder();
      // Only the play area settings are copied into a fresh UserPrefs. The backend receives it
      // before the raw bytes are passed to the native tracker.
      developerPrefsBuilder.setPlayAreaSettings(roomSetup.getPlayAreaSettings());
      userPrefsBuilder.setDeveloperPrefs(developerPrefsBuilder);
      Preferences$UserPrefs build = userPrefsBuilder.build();
      vrSettings.backend.updateUserPrefs(build);
      RecenteredStateSource nativeClient = this.service.nativeClient;
      long handle = this.service.nativeHandle;
      HeadTrackingService$DefaultNativeClient.nativeSetupRoom(handle, roomSetupBytes);
      return;
    }
    Log.w(HeadTrackingService.TAG,
        "Can't setupRoom; nativeHeadTrackerHandler is null.");
  }

  @Override
  public final void setFlag(boolean enabled) {}

  @Override
  public final byte[] sendArCoreShimRequest(byte[] request) {
    // A caller that is rejected gets null, which the proxy's createByteArray also returns as null.
    if (!this.service.isCallerAllowed()) {
      Log.w(HeadTrackingService.TAG, "Can't sendArCoreShimRequest; caller isn't active VR component.");
      return null;
    }
    if (this.service.nativeHandle != 0) {
      RecenteredStateSource nativeClient = this.service.nativeClient;
      long handle = this.service.nativeHandle;
      // Binder.getCallingUid reports the client only while the incoming transaction is being
      // handled, so it is read here on the binder thread.
      int callingUid = Binder.getCallingUid();
      return HeadTrackingService$DefaultNativeClient.nativeSendArCoreShimRequest(handle,
          callingUid, request);
    }
    Log.w(HeadTrackingService.TAG,
        "Can't sendArCoreShimRequest; nativeHeadTrackerHandler is null.");
    return null;
  }

  @Override
  public final void setSerializedTrackerState(byte[] serializedTrackerState) {
    if (!this.service.isCallerAllowed()) {
      Log.w(HeadTrackingService.TAG, "Can't setSerializedTrackerState; caller isn't active VR component.");
      return;
    }
    if (this.service.nativeHandle != 0) {
      RecenteredStateSource nativeClient = this.service.nativeClient;
      HeadTrackingService$DefaultNativeClient.nativeSetSerializedTrackerState(
          this.service.nativeHandle, serializedTrackerState);
      return;
    }
    Log.w(HeadTrackingService.TAG,
        "Can't setSerializedTrackerState; nativeHeadTrackerHandler is null.");
  }

  @Override
  public final byte[] getSerializedTrackerState() {
    // Follows the same pattern as the other tracker state calls: null is returned on either a
    // rejected caller or a zero handle.
    if (!this.service.isCallerAllowed()) {
      Log.w(HeadTrackingService.TAG, "Can't getSerializedTrackerState; caller isn't active VR component.");
      return null;
    }
    if (this.service.nativeHandle != 0) {
      RecenteredStateSource nativeClient = this.service.nativeClient;
      return HeadTrackingService$DefaultNativeClient.nativeGetSerializedTrackerState(
          this.service.nativeHandle);
    }
    Log.w(HeadTrackingService.TAG,
        "Can't getSerializedTrackerState; nativeHeadTrackerHandler is null.");
    return null;
  }

  @Override
  public final boolean unregisterListener(
      HeadTrackingListener listener) {
    return this.service.removeListener(listener);
  }

  @Override
  public final void resetTracking() {}

  @Override
  public final boolean linkListener(
      HeadTrackingListener headTrackingListener) {
    boolean linked = false;
    // A null listener is refused. Case 5 produces one when the parcel carries no binder.
    if (headTrackingListener == null) {
      return false;
    }
    synchronized (this.service.listenersLock) {
      // Because registrations are keyed by binder and the check and insert both happen under
      // listenersLock, a duplicate link returns false instead of registering twice.
      if (!this.service.listeners.containsKey(
          headTrackingListener.asBinder())) {
        BinderDeathRecipient deathRecipient =
            new BinderDeathRecipient(this.service, headTrackingListener);
        try {
          // linkToDeath throws RemoteException if the remote process is already dead. The listener
          // is then not stored, and false is returned.
          headTrackingListener.asBinder().linkToDeath(deathRecipient, 0);
        } catch (RemoteException e) {
          String exceptionString = String.valueOf(e);
          Log.w(HeadTrackingService.TAG, new StringBuilder(String.valueOf(exceptionString).length() + 64)
              .append("Failed to link to Binder death, may be already dead? Exception: ")
              .append(exceptionString)
              .toString());
          deathRecipient = null;
        }
        if (deathRecipient != null) {
          this.service.listeners.put(
              headTrackingListener.asBinder(),
              deathRecipient);
          linked = true;
        }
      }
    }
    return linked;
  }

  @Override
  public final void setActiveStartSpace(int startSpace) {
    // After the native start space changes, safety parameters are reloaded and then the start
    // space pose is broadcast, so the broadcast reflects the new space.
    if (this.service.nativeHandle != 0) {
      RecenteredStateSource nativeClient = this.service.nativeClient;
      HeadTrackingService$DefaultNativeClient.nativeSetActiveStartSpace(
          this.service.nativeHandle, startSpace);
      this.service.loadSafetyParams();
      this.service.broadcastStartSpacePose();
      return;
    }
    Log.w(HeadTrackingService.TAG,
        "Can't setActiveStartSpace; nativeHeadTrackerHandler is null.");
  }

  @Override
  protected final boolean dispatchTransaction(
      int code, Parcel data, Parcel reply, int flags) {
    // Codes match the ones the proxy sends. Codes 1, 3, 5, 6 and 11 write writeNoException before
    // their results because the proxy reads a reply for them; the others write nothing. Code 7 and
    // any unlisted code fall to the default branch and return false.
    switch (code) {
      case 1:
        HeadTrackingSharedMem headTrackingSharedMem = new HeadTrackingSharedMem();
        HeadTrackingServiceState serviceState = new HeadTrackingServiceState();
        boolean fetchConnectInfo = fetchConnectInfo(headTrackingSharedMem, serviceState);
        reply.writeNoException();
        ParcelUtils.writeBoolean(reply, fetchConnectInfo);
        // The proxy reads each of these as an int followed, if that int is nonzero, by the
        // object's fields.
        ParcelUtils.writeReturnParcelable(reply, headTrackingSharedMem);
        ParcelUtils.writeReturnParcelable(reply, serviceState);
        break;
      case 2:
        break;
      case 3:
        byte[] serializedTrackerState = getSerializedTrackerState();
        reply.writeNoException();
        reply.writeByteArray(serializedTrackerState);
        break;
      case 4:
        setSerializedTrackerState(data.createByteArray());
        break;
      case 5:
        HeadTrackingListener headTrackingListener;
        // A binder from this process yields the local listener object directly, a remote binder is
        // wrapped in a HeadTrackingListenerProxy, and a missing binder yields null.
        IBinder readStrongBinder = data.readStrongBinder();
        if (readStrongBinder == null) {
          headTrackingListener = null;
        } else {
          IInterface queryLocalInterface =
              readStrongBinder.queryLocalInterface("com.google.vr.vrcore.tracking.api.IHeadTrackingListener");
          if (queryLocalInterface instanceof HeadTrackingListener) {
            headTrackingListener = (HeadTrackingListener) queryLocalInterface;
          } else {
            headTrackingListener = new HeadTrackingListenerProxy(readStrongBinder);
          }
        }
        boolean linkListener = linkListener(headTrackingListener);
        reply.writeNoException();
        ParcelUtils.writeBoolean(reply, linkListener);
        break;
      case 6:
        HeadTrackingListener headTrackingListener2;
        IBinder readStrongBinder2 = data.readStrongBinder();
        if (readStrongBinder2 == null) {
          headTrackingListener2 = null;
        } else {
          IInterface queryLocalInterface2 =
              readStrongBinder2.queryLocalInterface("com.google.vr.vrcore.tracking.api.IHeadTrackingListener");
          if (queryLocalInterface2 instanceof HeadTrackingListener) {
            headTrackingListener2 = (HeadTrackingListener) queryLocalInterface2;
          } else {
            headTrackingListener2 = new HeadTrackingListenerProxy(readStrongBinder2);
          }
        }
        boolean unregisterListener = unregisterListener(headTrackingListener2);
        reply.writeNoException();
        ParcelUtils.writeBoolean(reply, unregisterListener);
        break;
      case 8:
        // Reads the UUID in the form written by the proxy's ParcelUtils.writeParcelable.
        unregisterSession(
            (ParcelUuid)
                ParcelUtils.readParcelable(data, ParcelUuid.CREATOR));
        break;
      case 9:
        setupRoom(data.createByteArray());
        break;
      case 10:
        setActiveStartSpace(data.readInt());
        break;
      case 11:
        byte[] sendArCoreShimRequest = sendArCoreShimRequest(data.createByteArray());
        reply.writeNoException();
        reply.writeByteArray(sendArCoreShimRequest);
        break;
      case 12:
        ParcelUtils.readBoolean(data);
        break;
      default:
        return false;
    }
    return true;
  }

  public HeadTrackingServiceStub() {
    // Uses the same descriptor as the one-argument constructor but sets no service.
    super("com.google.vr.vrcore.tracking.api.IHeadTrackingService");
  }
}
