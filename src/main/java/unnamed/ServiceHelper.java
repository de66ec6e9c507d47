package unnamed;

import android.app.Service;
import android.content.Intent;

import com.google.vr.vrcore.controller.ControllerService;

/**
 * startService stamps the service's lastTimestamp with the current elapsed time before starting
 * the intent. stopService calls stopSelf on the service it is given, which may not be the one held
 * here.
 */
public class ServiceHelper {
  final ControllerService service;
  
  public void startService(Intent intent) {
    this.service.lastTimestamp = ControllerService.currentElapsedTime();
    this.service.startService(intent);
  }
  
  public void stopService(Service serviceToStop) {
    serviceToStop.stopSelf();
  }
  
  public ServiceHelper(ControllerService service) {
    this.service = service;
  }
}
