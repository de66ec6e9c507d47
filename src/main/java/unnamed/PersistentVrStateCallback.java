/*
 * Stores the new persistent VR mode on the service before calling applyState, so that call runs
 * with the updated flag.
 */
package unnamed;

import android.app.VrStateCallback;

import com.google.vr.vrcore.compositor.VrCoreCompositor;
import com.google.vr.vrcore.compositor.VrCoreCompositorService;

public final class PersistentVrStateCallback extends VrStateCallback {
    final VrCoreCompositorService service;

    public PersistentVrStateCallback(VrCoreCompositorService vrCoreCompositorService) {
        super();
        this.service = vrCoreCompositorService;
    }

    @Override
    public final void onPersistentVrStateChanged(boolean z) {
        VrCoreCompositorService vrCoreCompositorService = this.service;
        VrCoreCompositor compositor = VrCoreCompositorService.compositor;
        vrCoreCompositorService.persistentVrModeEnabled = z;
        vrCoreCompositorService.applyState();
    }
}
