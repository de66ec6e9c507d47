/*
 * Full-screen layout hosting a GLSurfaceView that draws overlay elements through a GvrRenderer and
 * slides them with three animators: enter, hold and exit. requestRender and cancelRender change
 * the pending draw and pending animate slots under elementLock. PendingAnimationRunnable takes the
 * pending animate element and passes it to animateElement. The animator listeners move
 * animationState from ENTER to HOLD to EXIT to HIDDEN, and an exit that completes calls
 * hideIfIdle. Sticky elements hold twice and block non-sticky requests while any stage holds one.
 * Cancelling clears every stage, stops the animators and hides the view.
 */
package unnamed;

import android.animation.Animator;
import android.content.Context;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

public class OverlayView extends LinearLayout {
    private static final String TAG = OverlayView.class.getSimpleName();
    static final int MAX_TIMES_STICKY_HELD = 2;
    final GvrRenderer uiElementRenderer;
    private final GLSurfaceView glSurfaceView;
    private final Animator enterAnim;
    final Animator presentAnim;
    final Animator exitAnim;
    private int viewOrientation;
    /**
     * Mirrors the value passed to setAlpha; volatile so another thread can read it without
     * locking.
     */
    volatile float alpha;
    /**
     * Guards the pending draw, pending animate and clear-request fields, so requestRender,
     * cancelRender, hideIfIdle and PendingAnimationRunnable see them together.
     */
    final Object elementLock;
    volatile OverlayElement pendingDrawElementUnsafe;
    volatile OverlayElement pendingAnimateElementUnsafe;
    /**
     * Set by clearStateAndAnimations and reset by requestRender, so a new draw request overrides
     * an earlier clear.
     */
    volatile boolean pendingRendererClearUnsafe;
    /**
     * Element currently running through the animators, or null when none is. It is written outside
     * elementLock.
     */
    OverlayElement animatingElement;
    AnimationState animationState;
    /**
     * Holds completed for the current sticky element. It is reset by animateElement, by clearing,
     * and when HoldAnimationListener starts the exit.
     */
    int stickyHoldCount;
    final Runnable pendingAnimateElementRunnable;
    public final int landscapeDisplayHeight;

    public OverlayView(Context context, GvrRenderer uiElementRenderer, Animator enterAnim, Animator presentAnim, Animator exitAnim) {
        this(context, uiElementRenderer, enterAnim, presentAnim, exitAnim, (GLSurfaceView) null);
    }

    public OverlayView(Context context, GvrRenderer uiElementRenderer, Animator enterAnim, Animator presentAnim, Animator exitAnim, GLSurfaceView view) {
        super(context);
        // Recorded first because isPortrait, used below, reads it.
        this.viewOrientation = this.getResources().getConfiguration().orientation;
        this.elementLock = new Object();
        this.animationState = AnimationState.HIDDEN;
        this.stickyHoldCount = 0;
        this.pendingAnimateElementRunnable = new PendingAnimationRunnable(this);
        WindowManager windowManager = (WindowManager) context.getSystemService("window");
        DisplayMetrics metrics = new DisplayMetrics();
        // getRealMetrics reports the full display size, including areas such as the navigation
        // bar.
        windowManager.getDefaultDisplay().getRealMetrics(metrics);
        // Width in portrait and height otherwise gives the display height as seen in landscape.
        // For example, a 1080x1920 display held in portrait yields 1080.
        this.landscapeDisplayHeight = this.isPortrait() ? metrics.widthPixels : metrics.heightPixels;
        this.uiElementRenderer = uiElementRenderer;
        this.uiElementRenderer.setPortrait(this.isPortrait());
        this.glSurfaceView = view == null ? new GLSurfaceView(context) : view;
        // OpenGL ES 2 with 8-bit RGBA and no depth or stencil buffer. Render mode 0 is
        // GLSurfaceView's on-demand mode, so frames draw only when requestRender is called.
        this.glSurfaceView.setEGLContextClientVersion(2);
        this.glSurfaceView.setEGLConfigChooser(8, 8, 8, 8, 0, 0);
        this.glSurfaceView.getHolder().setFormat(-3);
        this.glSurfaceView.setRenderer(new ViewRendererAdapter(this));
        this.glSurfaceView.setRenderMode(0);
        this.addView(this.glSurfaceView);
        this.alpha = 1.0F;
        // Starts gone; requestRender and animateElement make it visible.
        this.hide();
        this.enterAnim = enterAnim;
        // Each animator targets this view and gets the listener that sets the phase and chains to
        // the next stage.
        this.enterAnim.setTarget(this);
        this.enterAnim.addListener(new EnterAnimationListener(this));
        this.presentAnim = presentAnim;
        this.presentAnim.setTarget(this);
        this.presentAnim.addListener(new HoldAnimationListener(this));
        this.exitAnim = exitAnim;
        this.exitAnim.setTarget(this);
        this.exitAnim.addListener(new ExitAnimationListener(this));
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Reacts only to a real orientation change. The subclass hook runs on the UI thread, then
        // the renderer learns the new orientation on the GL thread.
        if (this.viewOrientation != configuration.orientation) {
            this.viewOrientation = configuration.orientation;
            this.handleOnOrientationChanged();
            this.glSurfaceView.queueEvent(new OrientationChangeRunnable(this));
        }

    }

    protected void setRenderMode(int renderMode) {
        this.glSurfaceView.setRenderMode(renderMode);
    }

    public void handleOnOrientationChanged() {
    }

    public int getViewOrientation() {
        return this.viewOrientation;
    }

    /**
     * Makes element the next one to draw and asks the GL surface for a frame. This is skipped when
     * element is not sticky and a sticky element is pending to draw, pending to animate or
     * animating. A null element counts as not sticky, and a sticky request always replaces what is
     * pending.
     */
    public void requestRender(OverlayElement element) {
        boolean render = true;
        synchronized (this.elementLock) {
            // A non-sticky element does not replace a sticky one.
            if (!this.isElementSticky(element)
                    && (this.isElementSticky(this.pendingDrawElementUnsafe)
                    || this.isElementSticky(this.pendingAnimateElementUnsafe)
                    || this.isElementSticky(this.animatingElement))) {
                render = false;
            }

            if (render) {
                // Cancels an earlier clear request so this element is drawn instead.
                this.pendingRendererClearUnsafe = false;
                this.pendingDrawElementUnsafe = element;
            }
        }

        if (render) {
            this.setVisibility(View.VISIBLE);
            this.glSurfaceView.requestRender();
        } else {
            String elementName = String.valueOf(element);
            Log.i(TAG, new StringBuilder(elementName.length() + 27).append("Element: ").append(elementName).append(" was not rendered.").toString());
        }

    }

    /**
     * Matches by key. A match on the pending draw alone drops just that draw while another element
     * is animating, and the animation continues. A match on the pending draw while nothing
     * animates, on the pending animate element, or on the animating element clears everything.
     */
    public void cancelRender(OverlayElement element) {
        boolean clear = false;
        synchronized (this.elementLock) {
            if (this.isSameElement(this.pendingDrawElementUnsafe, element)) {
                this.pendingDrawElementUnsafe = null;
                if (this.animatingElement == null) {
                    clear = true;
                }
            }

            clear |= this.isSameElement(this.pendingAnimateElementUnsafe, element);
        }

        // Checked after the lock is released, since animatingElement is not guarded by
        // elementLock.
        clear |= this.isSameElement(this.animatingElement, element);
        if (clear) {
            this.clearStateAndAnimations();
        }

    }

    public void cancelAllElementRendering() {
        this.clearStateAndAnimations();
    }

    public void onHide() {
    }

    /**
     * Removes the GL surface and releases the renderer. OverlayController.hide calls this after
     * removing the window and then drops the view.
     */
    public void shutdown() {
        this.removeView(this.glSurfaceView);
        this.uiElementRenderer.release();
    }

    @Override
    public void setAlpha(float alpha) {
        super.setAlpha(alpha);
        this.alpha = alpha;
    }

    Animator getSlideInAnimator() {
        return this.enterAnim;
    }

    Animator getSlideOutAnimator() {
        return this.exitAnim;
    }

    Animator getSlideHoldAnimator() {
        return this.presentAnim;
    }

    OverlayElement getAnimatingElement() {
        return this.animatingElement;
    }

    public boolean isPortrait() {
        return this.viewOrientation == 1;
    }

    /**
     * Null counts as not sticky, so an empty slot never blocks a request.
     */
    final boolean isElementSticky(OverlayElement element) {
        boolean sticky = false;
        if (element != null && element.sticky) {
            sticky = true;
        }

        return sticky;
    }

    /**
     * True only when both elements and both keys are non-null and the keys are equal. Two elements
     * without keys never match, even if they are the same object.
     */
    private boolean isSameElement(OverlayElement first, OverlayElement second) {
        boolean keysPresent = true;
        boolean same = false;
        if (first != null && second != null) {
            if (first.key == null || second.key == null) {
                keysPresent = false;
            }

            if (keysPresent) {
                same = first.key.equals(second.key);
            }
        }

        return same;
    }

    /**
     * Makes element the animating one and starts the stage that fits the current phase. The cases
     * follow AnimationState ordinals: 1 (HOLD) restarts the hold, while 2 (EXIT) and 3 (HIDDEN)
     * restart from the enter. In 0 (ENTER) the running enter continues and chains into the hold.
     * Resetting the counter gives a sticky element its full two holds.
     */
    final void animateElement(OverlayElement element) {
        this.setVisibility(View.VISIBLE);
        this.animatingElement = element;
        this.stickyHoldCount = 0;
        switch (this.animationState.ordinal()) {
            case 1:
                this.cancelAnimations();
                this.presentAnim.start();
                break;
            case 2:
                this.cancelAnimations();
                this.enterAnim.start();
                break;
            case 3:
                this.cancelAnimations();
                this.enterAnim.start();
                break;
            default:
                break;
        }

    }

    /**
     * Cancels all three animators, whichever of them is running.
     */
    private void cancelAnimations() {
        this.exitAnim.cancel();
        this.presentAnim.cancel();
        this.enterAnim.cancel();
    }

    /**
     * Resets the view to idle. It drops the queued pending-animation callback, then empties the
     * pending slots and sets the clear flag under the lock. Next it forgets the animating element,
     * stops the animators, requests one more frame and hides the view.
     */
    private void clearStateAndAnimations() {
        // Removed first so a queued run cannot start animating an element after the reset.
        this.removeCallbacks(this.pendingAnimateElementRunnable);
        synchronized (this.elementLock) {
            this.pendingRendererClearUnsafe = true;
            this.pendingDrawElementUnsafe = null;
            this.pendingAnimateElementUnsafe = null;
        }

        this.animatingElement = null;
        this.animationState = AnimationState.HIDDEN;
        this.stickyHoldCount = 0;
        this.cancelAnimations();
        this.glSurfaceView.requestRender();
        this.hide();
    }

    /**
     * Hides only when nothing is pending to draw, pending to animate or animating, so a newer
     * request keeps the view up.
     */
    final void hideIfIdle() {
        boolean idle = false;
        synchronized (this.elementLock) {
            if (this.pendingDrawElementUnsafe == null) {
                if (this.pendingAnimateElementUnsafe == null) {
                    idle = this.animatingElement == null;
                }
            }
        }

        if (idle) {
            this.hide();
        }

    }

    private void hide() {
        // onHide lets subclasses react.
        this.setVisibility(View.GONE);
        this.onHide();
    }
}
