/*
 * Overlay manager for the controller service whose overlay views are static UI views built from
 * the service's context and shared config; context and str go to the superclass.
 */
package unnamed;

import android.content.Context;

import com.google.vr.vrcore.controller.ControllerService;

public final class ControllerSessionFactory extends UiOverlayManager {
    final ControllerService service;

    public ControllerSessionFactory(ControllerService controllerService, Context context, String str) {
        super(context, str);
        this.service = controllerService;
    }

    @Override
    public final OverlayView createOverlayView() {
        return new StaticUiView(this.service.context, this.service.sharedConfig);
    }
}
