package unnamed;

import com.google.vr.cardboard.ThreadUtils;
import com.google.vr.vrcore.controller.ControllerService;

/**
 * Runs on the UI thread and asks the overlay view, if one is shown, to render the current volume,
 * maximum volume and mute state. The cast holds only when the view is an OverlayView2, the type
 * ControllerProviderFactory creates.
 */
public final class RenderTask implements Runnable {
  private ControllerService service;
  
  public RenderTask(ControllerService service) {
    this.service = service;
  }
  
  @Override
  public final void run() {
    OverlayController overlayController = this.service.configurationHandler;
    // Throws if called off the UI thread, which is where the overlay's view is read.
    ThreadUtils.throwIfNotOnUiThread();
    OverlayView overlayView = overlayController.view;
    // Without a view there is nothing to render, and the task does nothing.
    if (overlayView != null) {
      OverlayView2 overlayView2 = (OverlayView2)overlayView;
      overlayView2.requestRender(new OverlayRenderRequest(overlayView2.context, overlayView2.volumeController.getVolume(), overlayView2.volumeController.getMaxVolume(), overlayView2.volumeController.isMuted()));
    } 
  }
}
