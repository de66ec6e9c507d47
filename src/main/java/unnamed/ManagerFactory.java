package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.vr.vrcore.controller.ControllerService;

/**
 * Builds each ControllerManager with the given context, listener and looper, plus the service's
 * application object.
 */
public class ManagerFactory {
  final ControllerService service;
  
  public ControllerManager create(Context context, ControllerManagerListener listener, Looper looper) {
    return new ControllerManager(context, listener, looper, this.service.application);
  }
  
  public ManagerFactory(ControllerService service) {
    this.service = service;
  }
}
