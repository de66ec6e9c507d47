/*
 * Builds the recorder's pulse ring overlay: layout params titled VrRecorder, a PulseRingView built
 * from display and viewer parameters, and an animator that starts after a five-second delay.
 * OverlayAnimatorListener adds the view to the window when the animation starts, and hide removes
 * it.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.WindowManager;

import com.google.vr.sdk.proto.CardboardDevice$DeviceParams;

public final class OverlayWindow {
    public final PulseRingView view;
    public final ObjectAnimator animator;
    public final android.view.WindowManager.LayoutParams layoutParams;
    private final WindowManager windowManager;
    /**
     * Read by the start listener. hide clears it, so an animation start that was already delayed
     * no longer adds the view.
     */
    public boolean visible;

    public OverlayWindow(Context context, WindowManager windowManager, VrSettings settings) {
        this.windowManager = windowManager;
        settings.isDaydreamSupported();
        layoutParams = UiOverlayManager.createLayoutParams();
        layoutParams.setTitle("VrRecorder");
        CardboardDevice$DeviceParams deviceParams = settings.getDeviceParams();
        // Uses default Daydream viewer parameters when the settings supply none.
        if (deviceParams == null) {
            deviceParams = DaydreamViewerParamsFactory.buildParams(null, 3);
        }
        view = new PulseRingView(context, settings.getDisplayParams(), deviceParams);
        animator = PulseRingRenderer.createAnimator(view);
        animator.setStartDelay(5000);
        animator.addListener(new OverlayAnimatorListener(this, windowManager));
    }

    public final void hide() {
        visible = false;
        animator.cancel();
        if (isShowing()) {
            windowManager.removeViewImmediate(view);
        }
    }

    public final boolean isShowing() {
        return view.isAttachedToWindow();
    }
}
