package unnamed;

import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/** Renderer that hands the view's pending bitmap to its UI element renderer on each frame. */
final class ViewRendererAdapter implements GLSurfaceView.Renderer {
  private OverlayView view;

  ViewRendererAdapter(OverlayView view) {
    this.view = view;
  }

  /**
   * At the beginning of each frame, the UI element renderer checks whether a new bitmap needs
   * to be sent to the GPU.
   * <p/>
   * After drawing, the view's pending animation runnable is posted again.
   */
  @Override
  public final void onDrawFrame(GL10 gl) {
    final OverlayElement element;
    final boolean reset;

    // Copy both pending fields under the lock and consume the clear flag, so one reset request is
    // applied at most once.
    synchronized (view.elementLock) {
      element = view.pendingDrawElementUnsafe;
      reset = view.pendingRendererClearUnsafe;
      view.pendingRendererClearUnsafe = false;
    }

    boolean hasBitmap = false;
    // A new element takes precedence over a reset: setPendingBitmap resets the renderer itself, so
    // reset is applied only when no element is pending.
    if (element != null) {
      Bitmap bitmap = element.getBitmap();
      hasBitmap = bitmap != null;

      if (hasBitmap) {
        view.uiElementRenderer.setPendingBitmap(bitmap);
      }
    } else if (reset) {
      view.uiElementRenderer.reset();
    }

    // Alpha is copied every frame, so a change to the view's alpha shows on the next frame.
    view.uiElementRenderer.alpha = view.alpha;

    view.uiElementRenderer.onDrawFrame(gl);

    if (element != null) {
      // The lock is taken again because another thread may have replaced the pending element while
      // the frame was drawn outside it.
      synchronized (view.elementLock) {
        // Animate this element only while a draw element is pending and its bitmap was uploaded.
        if (view.pendingDrawElementUnsafe != null && hasBitmap) {
          view.pendingAnimateElementUnsafe = element;
        } else {
          view.pendingAnimateElementUnsafe = null;
        }
        // Only clear the pending element if no newer element replaced it.
        if (element == view.pendingDrawElementUnsafe) {
          view.pendingDrawElementUnsafe = null;
        }
      }

      // Removing before posting keeps at most one copy of the runnable queued when frames come
      // faster than the UI thread runs it.
      view.removeCallbacks(view.pendingAnimateElementRunnable);
      view.post(view.pendingAnimateElementRunnable);
    }
  }

  @Override
  public final void onSurfaceChanged(GL10 unused, int width, int height) {
    view.uiElementRenderer.onSurfaceChanged(unused, width, height);
  }

  @Override
  public final void onSurfaceCreated(GL10 unused, EGLConfig config) {
    view.uiElementRenderer.onSurfaceCreated(unused, config);
  }
}
