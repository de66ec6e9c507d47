/*
 * Runs when a capture listener's binder dies and removes that listener from the registry by
 * binder, which also unlinks its death link; the component only feeds the message text.
 */
package unnamed;

import android.content.ComponentName;

/** Removes a capture listener whose binder died. */
final class ListenerDeathRecipient implements Runnable {
  public ListenerDeathRecipient(CaptureListenerRegistry listeners,
      ComponentName component, CaptureListener listener) {
    this.listeners = listeners;
    this.component = component;
    this.listener = listener;
  }

  @Override
  public final void run() {
    String componentString = String.valueOf(component);
    new StringBuilder(32 + String.valueOf(componentString).length())
        .append("Binder died for CaptureListener ")
        .append(componentString)
        .toString();
    // A listener already removed through UnregisterListenerTask is ignored here.
    listeners.removeListener(listener);
  }

  final CaptureListenerRegistry listeners;
  final ComponentName component;
  final CaptureListener listener;
}
