package com.google.vr.vrcore.controller.api;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;
import android.util.SparseArray;

import unnamed.CallbackEntry;
import unnamed.ControllerApiStatus;
import unnamed.ControllerBridgeListener;
import unnamed.ControllerCapabilities;
import unnamed.ControllerEventMessageFactory;
import unnamed.ControllerOrientationEvent2;
import unnamed.ControllerServiceListenerStub;
import unnamed.ControllerServiceProxy;
import unnamed.IControllerService;

/**
 * Client side of the controller service: binds it, registers a listener for controller 0 and
 * passes what the service reports to the callbacks, on the main thread.
 */
public final class ControllerServiceBridge implements ServiceConnection {
  private static final String TAG = "VrCtl.ServiceBridge";

  /** What a client of the bridge is told. */
  public interface Callbacks {
    void onServiceConnected(int status);

    void onServiceDisconnected();

    void onControllerStateChanged(int controller, int state);

    void onControllerEventPacket(ControllerApiStatus packet);

    void onControllerEventPacket2(ControllerEventMessageFactory packet);

    void onControllerRecentered(ControllerOrientationEvent2 event);

    void onServiceUnavailable();

    void onServiceInitFailed(int status);

    void onServiceFailed();
  }

  private final Context context;
  public final Handler handler = new Handler(Looper.getMainLooper());
  /** Registered controllers by index. */
  public final SparseArray controllerEntries = new SparseArray();
  /** The bound service, or null. */
  public IControllerService service;
  /** The client's entry for controller 0. */
  public final CallbackEntry mainEntry;
  /** True while bound and the listeners are to be registered. */
  public boolean bound;
  private final String key;
  private final ControllerBridgeListener listener;
  private final ControllerServiceListenerStub serviceListener;

  public ControllerServiceBridge(Context context, Callbacks callbacks) {
    this.context = context.getApplicationContext();
    this.mainEntry = new CallbackEntry(callbacks, new ControllerCapabilities(), 0);
    this.key = "bridge" + System.identityHashCode(this);
    this.listener = new ControllerBridgeListener(this);
    this.serviceListener = new ControllerServiceListenerStub(this);
  }

  /** The bridge is used on the main thread only. */
  public static void checkOnMainThread() {
    if (Looper.myLooper() != Looper.getMainLooper()) {
      throw new IllegalStateException("ControllerServiceBridge must be used on the main thread.");
    }
  }

  /** Binds the controller service; a failed bind reports the service unavailable. */
  public void bind() {
    checkOnMainThread();
    if (bound) {
      return;
    }
    Intent intent = new Intent("com.google.vr.vrcore.controller.BIND")
        .setPackage("com.google.vr.vrcore");
    bound = context.bindService(intent, this, Context.BIND_AUTO_CREATE);
    if (!bound) {
      Log.w(TAG, "Bind failed. Service is not available.");
      mainEntry.callbacks.onServiceUnavailable();
    }
  }

  /** Unregisters from the service and unbinds. */
  public void unbind() {
    checkOnMainThread();
    if (!bound) {
      return;
    }
    bound = false;
    if (service != null) {
      try {
        service.unregisterListener(key);
      } catch (RemoteException exception) {
        Log.w(TAG, "Could not unregister listener: " + exception);
      }
    }
    controllerEntries.clear();
    service = null;
    context.unbindService(this);
  }

  /** Registers the service listener and the listener for controller 0 with the bound service. */
  public void registerListeners() {
    checkOnMainThread();
    if (service == null) {
      return;
    }
    try {
      service.registerServiceListener(serviceListener);
      if (!service.registerListener(0, key, listener)) {
        mainEntry.callbacks.onServiceInitFailed(0);
        return;
      }
      controllerEntries.put(0, mainEntry);
    } catch (RemoteException exception) {
      Log.w(TAG, "Could not register listener: " + exception);
      mainEntry.callbacks.onServiceFailed();
    }
  }

  @Override
  public void onServiceConnected(ComponentName name, IBinder binder) {
    IInterface local = binder.queryLocalInterface(
        "com.google.vr.vrcore.controller.api.IControllerService");
    service = local instanceof IControllerService
        ? (IControllerService) local : new ControllerServiceProxy(binder);
    registerListeners();
    if (controllerEntries.get(0) != null) {
      mainEntry.callbacks.onServiceConnected(1);
    }
  }

  @Override
  public void onServiceDisconnected(ComponentName name) {
    service = null;
    controllerEntries.clear();
    mainEntry.callbacks.onServiceDisconnected();
  }
}
