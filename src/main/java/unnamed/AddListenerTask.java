package unnamed;

import android.content.ComponentName;
import android.os.RemoteException;
import android.util.Log;

/** Adds a capture listener; one added while a target is active hears at once that capture is ready. */
public final class AddListenerTask implements Runnable {
  public AddListenerTask(CaptureServiceStub owner, CaptureListener listener,
      ComponentName component) {
    this.owner = owner;
    this.listener = listener;
    this.component = component;
  }

  @Override
  public final void run() {
    CaptureListenerRegistry registry = owner.service.listenerRegistry;
    // A listener added again replaces its old record, whose death link is released.
    CaptureListenerRecord previous = (CaptureListenerRecord) registry.listeners.put(
        listener.asBinder(),
        new CaptureListenerRecord(listener, component,
            new ListenerDeathRecipient(registry, component, listener)));
    if (previous != null) {
      previous.unlink();
    }

    if (owner.service.targetState.activeTarget != null) {
      try {
        listener.onCaptureReady();
      } catch (RemoteException e) {
        Log.e("CaptureListenerState", "Unable to call CaptureListener.", e);
      }
    }
  }

  private final CaptureServiceStub owner;
  private final CaptureListener listener;
  private final ComponentName component;
}
