/*
 * The binder interface that client apps call on the controller service. Calls arrive on binder
 * threads; anything that changes the listener map is run on the service's work thread through
 * workHandler. Registration is posted and returns right away. Unregistration runs on the work
 * thread and waits for its result, so it takes effect after any registration queued earlier. Only
 * one controller is reported, and client requests to it are dropped.
 */
package unnamed;

import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import com.google.vr.vrcore.controller.ControllerService;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

public final class ListenerBinder extends ControllerServiceStub {
  final ControllerService service;
  
  public ListenerBinder(ControllerService service) {
    this.service = service;
  }
  
  @Override
  public final int getSupportLevel(int apiVersion) {
    int level;
    // API version 0 or below gets level 3; any positive version gets 0.
    if (apiVersion <= 0) {
      level = 3;
    } else {
      level = 0;
    } 
    return level;
  }
  
  @Override
  public final boolean registerListener(int apiVersion, String key, ControllerListener listener) {
    // Only API version 0 with a non-null listener is accepted. The return value means the request
    // was queued, not that registration succeeded.
    if (apiVersion == 0 && listener != null) {
      String prefixedKey = this.service.buildLogPrefix(key);
      // The caller's uid is read before posting, so the work-thread task gets it as a plain value.
      int uid = ControllerService.callingUid();
      this.service.workHandler.post(new ListenerNotifyTask(this, prefixedKey, listener, uid));
      return true;
    } 
    return false;
  }
  
  @Override
  public final boolean unregisterListener(String key) {
    final String prefixedKey = this.service.buildLogPrefix(key);
    // Runs on the work thread, after any registration queued before it.
    FutureTask<Boolean> task = new FutureTask<Boolean>(new Callable<Boolean>() {
      @Override
      public Boolean call() {
        if ((ListenerRegistration)ListenerBinder.this.service.listeners.get(prefixedKey) == null) {
          Log.w(ControllerService.logTag, "Listener not registered. Unregister failed.");
          return false;
        }
        ListenerBinder.this.service.listeners.remove(prefixedKey);
        return true;
      }
    });
    // Already on the work thread, the task runs inline; posting it and then waiting on get() from
    // that same thread would block forever.
    if (Looper.myLooper() == this.service.workHandler.getLooper()) {
      task.run();
    } else if (!this.service.workHandler.post(task)) {
      return false;
    }
    try {
      return task.get();
    } catch (InterruptedException e) {
      // The interrupt flag is restored so callers further up can still see the interruption.
      Thread.currentThread().interrupt();
      return false;
    } catch (ExecutionException e) {
      return false;
    }
  }

  /** One controller while the service's controller is connected (state 3), else none. */
  @Override
  public final int getControllerCount() {
    return this.service.controllerState == 3 ? 1 : 0;
  }

  /** The service's single driver takes no client requests; they are logged and dropped. */
  @Override
  public final void sendRequest(int controller, ProtoLiteMessage request) {
    Log.w(ControllerService.logTag, "Controller requests are not supported by the active driver.");
  }

  @Override
  public final boolean registerServiceListener(IControllerServiceListener listener) {
    // Listeners are keyed by their binder. A second registration through the same binder replaces
    // the old entry and returns false.
    return listener != null && this.service.serviceListeners.put(listener.asBinder(), listener) == null;
  }

  @Override
  public final boolean addServiceListener(IControllerServiceListener listener) {
    return registerServiceListener(listener);
  }

  @Override
  public final IBinder getServiceBinder() {
    return this.service.maintenanceService;
  }
}
