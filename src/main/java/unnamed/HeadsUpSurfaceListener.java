/*
 * Connects the heads-up pieces when GVR hands over its external surface: the renderer gets the
 * surface and the async-reprojection video surface id first, then the presenter becomes the state
 * machine's callback.
 */
package unnamed;

import android.view.Surface;

import com.google.vr.ndk.base.GvrLayout.ExternalSurfaceListener;

final class HeadsUpSurfaceListener implements ExternalSurfaceListener {
    final HeadsUpPresenter owner;

    /**
     * Frame notifications are ignored; only surface availability matters here.
     */
    @Override
    public final void onFrameAvailable() {
    }

    @Override
    public final void onSurfaceAvailable(Surface surface) {
        int notificationSurfaceId = this.owner.gvrLayout.getAsyncReprojectionVideoSurfaceId();
        this.owner.renderer.setSurface(surface, notificationSurfaceId);
        this.owner.stateMachine.setCallback(this.owner);
    }

    public HeadsUpSurfaceListener(HeadsUpPresenter owner) {
        this.owner = owner;
    }
}
