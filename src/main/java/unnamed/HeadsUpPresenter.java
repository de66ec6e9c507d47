/*
 * Presents heads-up notifications in the world-locked system UI by holding the renderer, layout,
 * state machine and logger that its surface listener connects once GVR supplies a surface.
 * Dismissing clears the renderer, logs a removal event only when something was cleared, and then
 * releases slot 2 of the app.
 */
package unnamed;

import android.content.Context;

import com.google.vr.ndk.base.GvrLayout;
import com.google.vr.ndk.base.GvrLayout.ExternalSurfaceListener;
import com.google.vr.vrcore.modules.sysui.base.WorldLockedSysUiApp;
import com.google.vr.vrcore.modules.sysui.headsup.HeadsUpRenderer;

public final class HeadsUpPresenter implements VideoSurfaceListener {
    public final GvrLayout gvrLayout;
    /**
     * Created during field initialization, before the constructor body assigns gvrLayout, renderer
     * and stateMachine, which the listener reads later.
     */
    public final ExternalSurfaceListener surfaceListener = new HeadsUpSurfaceListener(this);
    public final Context context;
    public final WorldLockedSysUiApp app;
    public final HeadsUpHelper stateMachine;
    public final HeadsUpRenderer renderer;
    public final EventLogger eventBus;
    public final FeatureFlags3 settings;

    @Override
    public final void dismiss() {
        // The clearNotification result gates only the log event; the slot release below runs
        // either way.
        if (this.renderer.clearNotification()) {
            this.eventBus.log(DaydreamEventType.VRCORE_NOTIFICATION_REMOVED);
        }

        this.app.releaseSlot(2);
    }

    public HeadsUpPresenter(Context context, WorldLockedSysUiApp app, HeadsUpHelper stateMachine,
            HeadsUpRenderer renderer, EventLogger eventBus, FeatureFlags3 settings) {
        this.context = context;
        this.app = app;
        this.stateMachine = stateMachine;
        this.eventBus = eventBus;
        this.settings = settings;
        this.gvrLayout = app.renderer.gvrLayout;
        this.renderer = renderer;
        VrUtils.setProcessName("SysUi");
    }
}
