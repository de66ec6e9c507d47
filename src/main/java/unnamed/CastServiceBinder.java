package unnamed;

import android.content.ComponentName;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import com.google.vr.vrcore.capture.cast.CastPresentationService;
import com.google.vr.vrcore.capture.cast.CastSessionManager;

/**
 * Binder of CastSessionManager (ICastSessionManager). Every call is refused to callers that
 * isCallerAuthorized rejects; session work runs on the manager's main-looper handler.
 */
public final class CastServiceBinder extends BinderStub implements CastSessionManager2 {
  public static final String DESCRIPTOR =
      "com.google.vr.vrcore.capture.cast.api.ICastSessionManager";

  public final CastSessionManager sessionManager;

  public CastServiceBinder(CastSessionManager sessionManager) {
    super(DESCRIPTOR);
    this.sessionManager = sessionManager;
  }

  @Override
  public final boolean registerListener(ComponentName component, CastSessionListener2 listener)
      throws RemoteException {
    if (!sessionManager.isCallerAuthorized() || component == null || listener == null) {
      return false;
    }
    synchronized (sessionManager.listenerMap) {
      unregister(component);
      IBinder.DeathRecipient recipient = () -> {
        synchronized (sessionManager.listenerMap) {
          sessionManager.listenerMap.remove(component);
          sessionManager.recipientMap.remove(component);
        }
      };
      listener.asBinder().linkToDeath(recipient, 0);
      sessionManager.listenerMap.put(component, listener);
      sessionManager.recipientMap.put(component, recipient);
    }
    return true;
  }

  @Override
  public final void unregisterListener(ComponentName component) {
    if (sessionManager.isCallerAuthorized()) {
      synchronized (sessionManager.listenerMap) {
        unregister(component);
      }
    }
  }

  private void unregister(ComponentName component) {
    CastSessionListener2 listener =
        (CastSessionListener2) sessionManager.listenerMap.remove(component);
    IBinder.DeathRecipient recipient =
        (IBinder.DeathRecipient) sessionManager.recipientMap.remove(component);
    if (listener != null && recipient != null) {
      listener.asBinder().unlinkToDeath(recipient, 0);
    }
  }

  @Override
  public final void requestStatus() {
    if (sessionManager.isCallerAuthorized()) {
      sessionManager.handler.post(sessionManager::notifyListeners);
    }
  }

  @Override
  public final void requestDisplays(DisplayListCallback callback) {
    if (sessionManager.isCallerAuthorized() && callback != null) {
      sessionManager.handler.post(new CastDisplaysRunnable(this, callback));
    }
  }

  @Override
  public final void startCasting(CastDevice2 device, boolean tvAudio) {
    if (sessionManager.isCallerAuthorized() && device != null) {
      sessionManager.handler.post(() -> start(device));
    }
  }

  /** One session at a time: a running one is stopped before the new device is connected. */
  private void start(CastDevice2 device) {
    CastSessionManager manager = sessionManager;
    manager.stopCasting();
    Log.i("CastSessionManager", "Start casting: " + device.getDeviceName());
    manager.castDevice = device;
    manager.connecting = true;
    manager.stopRequested = false;
    manager.notifyListeners();
    manager.notificationHelper.notifyCritical(
        CastListenerImpl.NOTIFICATION_ID, manager.createNotification());
    CastLogger.startService(manager, CastPresentationService.class, manager.appConfig.category,
        device.device, manager.castListener);
  }

  @Override
  public final void stopCasting() {
    if (sessionManager.isCallerAuthorized()) {
      sessionManager.handler.post(sessionManager::stopCasting);
    }
  }

  @Override
  protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException {
    switch (code) {
      case 1:
        ComponentName component =
            (ComponentName) ParcelUtils.readParcelable(data, ComponentName.CREATOR);
        boolean added =
            registerListener(component, CastSessionListener.asInterface(data.readStrongBinder()));
        reply.writeNoException();
        ParcelUtils.writeBoolean(reply, added);
        return true;
      case 2:
        unregisterListener((ComponentName) ParcelUtils.readParcelable(data, ComponentName.CREATOR));
        break;
      case 3:
        requestStatus();
        break;
      case 4:
        requestDisplays(CastDeviceListListener.asInterface(data.readStrongBinder()));
        break;
      case 5:
        CastDevice2 device = (CastDevice2) ParcelUtils.readParcelable(data, CastDevice2.CREATOR);
        startCasting(device, ParcelUtils.readBoolean(data));
        break;
      case 6:
        stopCasting();
        break;
      default:
        return false;
    }
    reply.writeNoException();
    return true;
  }
}
