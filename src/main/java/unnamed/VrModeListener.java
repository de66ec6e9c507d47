/*
 * Receives VR mode start and stop events and active-component changes, and posts each one as a
 * task to the service's work handler. The tasks there update the service's state. The volume
 * overlay is shown or hidden directly on the calling thread. On start it is shown only when the
 * stereo_volume_ui_enabled flag is true, using the current screen orientation.
 */
package unnamed;

import android.content.ComponentName;

import com.google.vr.vrcore.controller.ControllerService;

public final class VrModeListener extends ThrottledHandler implements ServiceListener {
  final ControllerService service;
  
  public VrModeListener(ControllerService service) {
    super(service.workHandler);
    this.service = service;
  }
  
  @Override
  public final void onStart() {
    // The enable task is only queued here, so the overlay may be shown before vrModeEnabled
    // changes on the work thread.
    post(new VrEnabledTask(this));
    if ((Boolean)this.service.application.getAppSettings().booleanFlags.get("stereo_volume_ui_enabled").get())
      this.service.configurationHandler.show(this.service.appContext.getResources().getConfiguration().orientation); 
  }
  
  @Override
  public final void onStop() {
    // The overlay is hidden at once, before the disable task is queued, so it goes away even while
    // the work thread is busy.
    this.service.configurationHandler.hide();
    post(new VrDisabledTask(this));
  }
  
  @Override
  public final void onComponentChanged(ComponentName componentName) {
    post(new ActiveComponentTask(this, componentName));
  }
}
