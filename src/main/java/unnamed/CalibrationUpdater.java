package unnamed;

import com.google.vr.internal.lullaby.Dispatcher;
import com.google.vr.internal.lullaby.Event;
import com.google.vr.vrcore.modules.calibration.CalibrationActivity;

/**
 * Posted by CalibrationActivity.updateFrame: once the native app exists, connects the activity's
 * dispatcher to the app's registry and finishes the activity when the user clicks exit.
 */
public final class CalibrationUpdater implements Runnable, EventListener {
  private final CalibrationActivity activity;

  public CalibrationUpdater(CalibrationActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    synchronized (activity.lock) {
      if (activity.dispatcher == null) {
        activity.dispatcher = new Dispatcher(activity.getRegistryHandle());
        activity.dispatcher.connect(this, CalibrationActivity.exitClickedEventId, this);
      }
    }
  }

  @Override
  public final void onEvent(Event event) {
    activity.finish();
  }
}
