package unnamed;

import android.content.Context;

import com.google.vr.vrcore.controller.ControllerService;

/**
 * An OverlayController whose createView builds an OverlayView2 from the service's application
 * context, not from the context passed to the superclass.
 */
public final class ControllerProviderFactory extends OverlayController {
  private ControllerService service;
  
  public ControllerProviderFactory(ControllerService service, Context context) {
    super(context);
    this.service = service;
  }
  
  @Override
  public final OverlayView createView() {
    return new OverlayView2(this.service.appContext);
  }
}
