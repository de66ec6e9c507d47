/*
 * Completes MetaworldActivity's VR app setup while holding the activity's lock. It releases
 * existing UIs, initializes the network display system, creates the dispatcher and the controls
 * entity, and marks the app ready. It then handles the launch intent and pauses or resumes the
 * current UI.
 */
package unnamed;

import android.os.Trace;

import com.google.vr.internal.lullaby.Dispatcher;
import com.google.vr.vrcore.daydream.MetaworldActivity;

public final class MetaworldInitRunnable implements Runnable {
  final MetaworldActivity activity;

  public MetaworldInitRunnable(MetaworldActivity metaworldActivity) {
    this.activity = metaworldActivity;
  }

  @Override
  public final void run() {
    MetaworldActivity metaworldActivity = this.activity;
    // The trace section brackets the whole setup, so it appears as one span in system traces.
    Trace.beginSection("finishMetaworldAppInitialization");
    synchronized (metaworldActivity.lock) {
      metaworldActivity.releaseUis();
      metaworldActivity.networkDisplaySystem.initialize(metaworldActivity.getNativeAppHandle());
      metaworldActivity.dispatcher = new Dispatcher(metaworldActivity.getNativeAppHandle());
      metaworldActivity.vrModeController = EntityRoot.create(metaworldActivity.getNativeAppHandle(), "controls");
      metaworldActivity.vrAppReady = true;
      metaworldActivity.handleIntent(metaworldActivity.getIntent());
      if (metaworldActivity.resumed) {
        metaworldActivity.currentUi.onPause();
      } else {
        metaworldActivity.currentUi.onResume();
      }
    }
    Trace.endSection();
  }
}
