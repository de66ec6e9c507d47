package unnamed;

import android.util.Log;

import com.google.vr.vrcore.controller.ControllerService;

public final class ListenerBinder extends ControllerServiceStub {
  final ControllerService service;
  
  public ListenerBinder(ControllerService service) {
    this.service = service;
  }
  
  @Override
  public final int getSupportLevel(int apiVersion) {
    int level;
    // Versions 0 and below get level 3. registerListener accepts only exactly 0.
    if (apiVersion <= 0) {
      level = 3;
    } else {
      level = 0;
    } 
    return level;
  }
  
  @Override
  public final boolean registerListener(int apiVersion, String key, ControllerListener listener) {
    if (apiVersion == 0 && listener != null) {
      String prefixedKey = this.service.buildLogPrefix(key);
      // The caller's uid is read here, while still inside the incoming call, before any work is
      // posted.
      int uid = ControllerService.callingUid();
      // true means the registration was queued. It takes effect later on the work thread.
      this.service.workHandler.post(new ListenerNotifyTask(this, prefixedKey, listener, uid));
      return true;
    } 
    return false;
  }
  
  @Override
  public final boolean unregisterListener(String key) {
    // Uses the same key prefixing as registration, so the raw key passed there also matches here.
    String prefixedKey = this.service.buildLogPrefix(key);
    if ((ListenerRegistration)this.service.listeners.get(prefixedKey) == null) {
      Log.w(ControllerService.logTag, "Listener not registered. Unregister failed.");
      return false;
    } 
    this.service.listeners.remove(prefixedKey);
    return true;
  }
}
