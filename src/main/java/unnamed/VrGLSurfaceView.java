/*
 * GLSurfaceView for a VR app that startVrApp must set up first; the lifecycle, touch, recenter and
 * configuration methods call checkStarted. startVrApp configures EGL, takes the layout's GvrApi,
 * registers a presentation listener and installs a VrAppRenderer. Later calls either reach that
 * renderer directly or queue small tasks on the GL event queue. Detaching blocks for up to 2
 * seconds while a shutdown task runs.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import com.google.vr.cardboard.CardboardGLSurfaceView;
import com.google.vr.gvr.platform.android.VrAppRenderer;
import com.google.vr.ndk.base.GvrApi;
import com.google.vr.ndk.base.GvrLayout;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class VrGLSurfaceView extends CardboardGLSurfaceView {
  private static final String TAG = VrGLSurfaceView.class.getSimpleName();
  public volatile VrAppRenderer renderer;
  volatile GvrApi gvrApi;
  /**
   * Set on a down action and cleared on up or cancel; while it is set, other actions are consumed
   * without reaching the superclass.
   */
  private boolean touching;

  public VrGLSurfaceView(Context context, AttributeSet attrs) {
    super(context, attrs, null);
  }

  public VrGLSurfaceView(Context context) {
    super(context, null);
  }

  public final void startVrApp(Timestamped activity, GvrLayout gvrLayout) {
    if (this.renderer != null) {
      throw new RuntimeException("VR app already started");
    }
    setEGLContextClientVersion(2);
    // With depth-stencil support the config asks for 8-bit RGBA, 16-bit depth and 8-bit stencil;
    // otherwise it asks for 8-bit RGB with no alpha, depth or stencil.
    if (CompatUtils.useDepthStencilConfig()) {
      setEGLConfigChooser(8, 8, 8, 8, 16, 8);
    } else {
      setEGLConfigChooser(8, 8, 8, 0, 0, 0);
    }
    setPreserveEGLContextOnPause(true);
    this.gvrApi = gvrLayout.getGvrApi();

    PresentationCallback presentationCallback = new PresentationCallback(this);
    gvrLayout.addPresentationListener(presentationCallback);
    this.renderer =
        new VrAppRenderer(
            activity, getContext(), gvrLayout);
    setRenderer(this.renderer);

    if (this.gvrApi.getAsyncReprojectionEnabled()) {
      setSwapMode(2);
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    boolean eventConsumed = true;
    checkStarted();
    // Masked action 0 (down) calls renderer.a(). Actions 1 (up) and 3 (cancel) end the gesture.
    // Any other action goes to the superclass only when no gesture is in progress.
    switch (event.getActionMasked()) {
      case 0:
        touching = true;
        this.renderer.a();
        break;
      case 1:
      case 3:
        touching = false;
        break;
      default:
        if (touching) {
          break;
        }
        eventConsumed = super.onTouchEvent(event);
        break;
    }
    return eventConsumed;
  }

  @Override
  protected void onDetachedFromWindow() {
    checkStarted();
    if (isDetached()) {
      return;
    }
    VrAppRenderer rendererToShutdown = this.renderer;
    if (rendererToShutdown == null) {
      super.onDetachedFromWindow();
      return;
    }
    CountDownLatch shutdownLatch = new CountDownLatch(1);
    queueEvent(new ShutdownTask(rendererToShutdown, shutdownLatch));
    try {
      // Blocks the calling thread until the GL thread runs ShutdownTask or 2 seconds pass; on
      // timeout it only logs an error and detaching continues.
      boolean uiSuccessfullyStopped = shutdownLatch.await(2, TimeUnit.SECONDS);
      if (!uiSuccessfullyStopped) {
        Log.e(TAG, "Could not complete VrAppRenderer shutdown!  Leaking resources...");
      }
    } catch (InterruptedException e) {
      Log.e(TAG, new StringBuilder(String.valueOf(e).length() + 29)
          .append("Interrupted during shutdown: ").append(e).toString());
    }
    super.onDetachedFromWindow();
  }

  @Override
  public void onResume() {
    super.onResume();
    checkStarted();
    // renderer.e() runs on the calling thread, while renderer.c() is deferred to the GL thread
    // through ResumeTask.
    this.renderer.e();
    queueEvent(new ResumeTask(this));
  }

  @Override
  public void onPause() {
    checkStarted();
    // renderer.d() runs before the superclass pauses the GL thread.
    this.renderer.d();
    super.onPause();
  }

  public final void recenter() {
    checkStarted();
    queueEvent(new ResetTask(this));
  }

  @Override
  public void onConfigurationChanged(Configuration configuration) {
    Log.i(TAG,
        "onConfigurationChanged called; refreshing display metrics and viewer profile.");
    checkStarted();
    queueEvent(new ConfigChangeTask(this));
  }

  public final void checkStarted() {
    if (this.renderer == null) {
      throw new IllegalStateException(
          "startVrApp must be called before any other methods.");
    }
  }

}
