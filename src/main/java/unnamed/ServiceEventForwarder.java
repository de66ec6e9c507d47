/*
 * Forwards settings-change notifications to the compositor service so it reapplies its display
 * state.
 */
package unnamed;

import com.google.vr.vrcore.compositor.VrCoreCompositorService;

public final class ServiceEventForwarder implements SensorLoggingListener {
    final VrCoreCompositorService service;

    public ServiceEventForwarder(VrCoreCompositorService vrCoreCompositorService) {
        this.service = vrCoreCompositorService;
    }

    @Override
    public final void onSettingsChanged() {
        this.service.applyDisplayState();
    }
}
