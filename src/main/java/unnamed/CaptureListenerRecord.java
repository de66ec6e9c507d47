/*
 * Holds a capture listener and its component alongside a BinderDeathLink built from the listener's
 * binder and onDeath; unlink passes through to unlinkDeathRecipient when the record is dropped.
 */
package unnamed;

import android.content.ComponentName;

/** Object to hold component, listener, and binderDeathLink. */
public final class CaptureListenerRecord {
  public CaptureListenerRecord(CaptureListener listener,
      ComponentName component, final Runnable onDeath) {
    this.listener = listener;
    this.component = component;
    this.deathLink = new BinderDeathLink(listener.asBinder(), onDeath);
  }

  public final void unlink() {
    deathLink.unlinkDeathRecipient();
  }

  public final CaptureListener listener;
  public final ComponentName component;
  final BinderDeathLink deathLink;
}
