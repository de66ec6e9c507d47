/*
 * Hosts a GLSurfaceView inside this layout and decides which UI element it renders, using enter,
 * hold and exit animators that target the view itself. requestRender queues an element for drawing
 * under a sticky rule. cancelRender and cancelAllElementRendering drop elements and reset the view
 * to hidden. Pending elements live in volatile fields written under elementLock, and orientation
 * changes are recorded from configuration changes and forwarded to the GL thread.
 */
package unnamed;

import android.animation.Animator;
import android.content.Context;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;
import android.widget.LinearLayout;

public class VrAnimatedUiElementView extends LinearLayout {
   private static final String TAG = "VrAnimatedUiElementView";
   static final int MAX_TIMES_STICKY_HELD = 2;
   /**
    * Every write to the two pending fields and to pendingRendererClearUnsafe is made under this
    * lock; animatingElement and animationState are read under it in places but written without it.
    */
   final Object elementLock = new Object();
   volatile UiElement pendingDrawElementUnsafe;
   volatile UiElement pendingAnimateElementUnsafe;
   UiElement animatingElement;
   AnimationState animationState;
   int stickyHoldCount;
   final Runnable pendingAnimateElementRunnable;
   private final GLSurfaceView glSurfaceView;
   final StaticUiRenderer uiElementRenderer;
   private int viewOrientation;
   protected final int landscapeDisplayHeight;
   private final Animator enterAnim;
   final Animator presentAnim;
   final Animator exitAnim;
   volatile float alpha;
   /**
    * Set by clearStateAndAnimations and reset by an accepted requestRender, both under
    * elementLock.
    */
   volatile boolean pendingRendererClearUnsafe;

   public VrAnimatedUiElementView(Context context, StaticUiRenderer rendererForElement, Animator startAnim, Animator holdAnim, Animator endAnim) {
      this(context, rendererForElement, startAnim, holdAnim, endAnim, (GLSurfaceView)null);
   }

   protected VrAnimatedUiElementView(Context context, StaticUiRenderer rendererForElement, Animator startAnim, Animator holdAnim, Animator endAnim, GLSurfaceView gLSurfaceView) {
      super(context);
      this.animationState = AnimationState.HIDDEN;
      this.stickyHoldCount = 0;
      this.pendingAnimateElementRunnable = new PendingAnimationRunnable(this);
      this.viewOrientation = this.getResources().getConfiguration().orientation;

      DisplayMetrics metrics = new DisplayMetrics();
      ((WindowManager)context.getSystemService("window")).getDefaultDisplay().getRealMetrics(metrics);
      // In portrait the width is taken, otherwise the height; a portrait display of 1080 by 2340
      // gives 1080.
      this.landscapeDisplayHeight = this.isPortrait()?metrics.widthPixels:metrics.heightPixels;
      this.uiElementRenderer = rendererForElement;
      // The renderer's portrait flag is set from isPortrait(), so it is true while the view is in
      // portrait.
      this.uiElementRenderer.setPortrait(this.isPortrait());
      GLSurfaceView surfaceView = gLSurfaceView != null?gLSurfaceView:new GLSurfaceView(context);
      this.glSurfaceView = surfaceView;
      // Requests an OpenGL ES 2 context with 8 bits per colour and alpha channel and no depth or
      // stencil buffer.
      this.glSurfaceView.setEGLContextClientVersion(2);
      this.glSurfaceView.setEGLConfigChooser(8, 8, 8, 8, 0, 0);
      this.glSurfaceView.getHolder().setFormat(-3);
      this.glSurfaceView.setRenderer(new OverlayRenderer(this));
      this.glSurfaceView.setRenderMode(0);
      this.addView(this.glSurfaceView);
      this.alpha = 1.0F;
      // hide runs during construction and calls onHide, so a subclass override runs before the
      // subclass's own fields are assigned.
      this.hide();
      this.enterAnim = startAnim;
      this.enterAnim.setTarget(this);
      this.enterAnim.addListener(new PresentAnimationListener(this));
      this.presentAnim = holdAnim;
      this.presentAnim.setTarget(this);
      this.presentAnim.addListener(new HoldAnimationListener(this));
      this.exitAnim = endAnim;
      this.exitAnim.setTarget(this);
      this.exitAnim.addListener(new ExitAnimationListener(this));
   }

   /**
    * Starts animation for a new element. State ordinal 1 cancels all animators and restarts the
    * hold animator, and ordinals 2 and 3 restart the enter animator. Any other ordinal starts
    * nothing, though the view is still made visible and the sticky count reset.
    */
   final void animateElement(UiElement animatingElement) {
      this.setVisibility(0);
      this.animatingElement = animatingElement;
      this.stickyHoldCount = 0;
      AnimationState animationState = AnimationState.ENTER;
      switch(this.animationState.ordinal()) {
      case 1:
         this.cancelAnimations();
         this.presentAnim.start();
         return;
      case 2:
         this.cancelAnimations();
         this.enterAnim.start();
         return;
      case 3:
         this.cancelAnimations();
         this.enterAnim.start();
         return;
      default:
      }
   }

   public void cancelAllElementRendering() {
      this.clearStateAndAnimations();
   }

   private void cancelAnimations() {
      this.exitAnim.cancel();
      this.presentAnim.cancel();
      this.enterAnim.cancel();
   }

   /**
    * Everything is cleared when the element matches the pending animate element, the animating
    * element, or the pending draw element while nothing animates. Matching only the pending draw
    * element while another one animates just drops that draw. Null elements or sources never
    * match.
    */
   public void cancelRender(UiElement uiElement) {
      boolean pendingChange = false;
      synchronized(this.elementLock) {
         if(this.isSameElement(this.pendingDrawElementUnsafe, uiElement)) {
            this.pendingDrawElementUnsafe = null;
            if(this.animatingElement == null) {
               pendingChange = true;
            }
         }

         pendingChange |= this.isSameElement(this.pendingAnimateElementUnsafe, uiElement);
      }

      if(pendingChange | this.isSameElement(this.animatingElement, uiElement)) {
         this.clearStateAndAnimations();
      }

   }

   /**
    * Also sets pendingRendererClearUnsafe and requests one more frame before hiding, so the
    * surface gets a render request with the clear flag set.
    */
   private void clearStateAndAnimations() {
      this.removeCallbacks(this.pendingAnimateElementRunnable);
      synchronized(this.elementLock) {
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

   private void hide() {
      this.setVisibility(8);
      this.onHide();
   }

   final void hideIfIdle() {
      boolean shouldHide = false;
      synchronized(this.elementLock) {
         // Hides only when nothing is pending or animating; both volatile pending fields are read
         // under the lock as one consistent pair.
         if(this.pendingDrawElementUnsafe == null && this.pendingAnimateElementUnsafe == null && this.animatingElement == null) {
            shouldHide = true;
         }
      }

      if(shouldHide) {
         this.hide();
      }

   }

   private boolean isSameElement(UiElement existingElement, UiElement newElement) {
      return existingElement != null && newElement != null && existingElement.source != null && newElement.source != null && existingElement.source.equals(newElement.source);
   }

   public void onConfigurationChanged(Configuration newConfig) {
      super.onConfigurationChanged(newConfig);
      // Only a real orientation change acts on this; handleOnOrientationChanged runs here first,
      // then OrientationUpdateRunnable is queued onto the GL thread.
      if(this.viewOrientation != newConfig.orientation) {
         this.viewOrientation = newConfig.orientation;
         this.handleOnOrientationChanged();
         this.glSurfaceView.queueEvent(new OrientationUpdateRunnable(this));
      }

   }

   public void requestRender(UiElement uiElement) {
      boolean elementRequestAllowed = true;
      synchronized(this.elementLock) {
         // A non-sticky request is rejected while any pending or animating element is sticky; a
         // sticky request always replaces the pending draw element.
         if(!this.isElementSticky(uiElement) && (this.isElementSticky(this.pendingDrawElementUnsafe) || this.isElementSticky(this.pendingAnimateElementUnsafe) || this.isElementSticky(this.animatingElement))) {
            elementRequestAllowed = false;
         }

         if(elementRequestAllowed) {
            this.pendingRendererClearUnsafe = false;
            this.pendingDrawElementUnsafe = uiElement;
         }
      }

      if(!elementRequestAllowed) {
         String rejectedElement = String.valueOf(uiElement);
         Log.i("VrAnimatedUiElementView", (new StringBuilder(27 + rejectedElement.length())).append("Element: ").append(rejectedElement).append(" was not rendered.").toString());
      } else {
         this.setVisibility(0);
         this.glSurfaceView.requestRender();
      }

   }

   public void setAlpha(float alpha) {
      super.setAlpha(alpha);
      this.alpha = alpha;
   }

   protected void setRenderMode(int mode) {
      this.glSurfaceView.setRenderMode(mode);
   }

   /**
    * Only detaches the surface and shuts the renderer down; pending elements and animators are
    * left as they are.
    */
   public void shutdown() {
      this.removeView(this.glSurfaceView);
      this.uiElementRenderer.shutdown();
   }

   final boolean isElementSticky(UiElement uiElement) {
      return uiElement != null && uiElement.sticky;
   }

   UiElement getAnimatingElement() {
      return this.animatingElement;
   }

   Animator getSlideHoldAnimator() {
      return this.presentAnim;
   }

   Animator getSlideInAnimator() {
      return this.enterAnim;
   }

   Animator getSlideOutAnimator() {
      return this.exitAnim;
   }

   protected int getViewOrientation() {
      return this.viewOrientation;
   }

   protected void handleOnOrientationChanged() {
   }

   protected boolean isPortrait() {
      return this.viewOrientation == 1;
   }

   protected void onHide() {
   }

}
