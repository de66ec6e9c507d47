/*
 * Reacts to GvrLayout presentation changes by queuing tasks on the view's event queue. Start
 * queues a display-metrics refresh followed by a sensor reconnect; stop queues only the refresh.
 */
package unnamed;

import android.view.Display;

import com.google.vr.ndk.base.GvrLayout;

final class PresentationCallback implements GvrLayout.PresentationListener {
  private VrGLSurfaceView view;

  PresentationCallback(VrGLSurfaceView view) {
    this.view = view;
  }

  @Override
  public final void onPresentationStarted(Display currentDisplay) {
    VrGLSurfaceView view = this.view;
    // checkStarted throws IllegalStateException if startVrApp has not run.
    view.checkStarted();
    view.queueEvent(new RefreshDisplayTask(view));
    view = this.view;
    view.checkStarted();
    view.queueEvent(new ReconnectSensorsTask(view));
  }

  @Override
  public final void onPresentationStopped() {
    VrGLSurfaceView view = this.view;
    view.checkStarted();
    view.queueEvent(new RefreshDisplayTask(view));
  }
}
