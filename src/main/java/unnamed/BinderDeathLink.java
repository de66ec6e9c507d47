package unnamed;

import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

/**
 * A link to an object that has an IBinder attached. This class handles all the interfacing
 * with Android to listen for death.
 */
final class BinderDeathLink {
  IBinder.DeathRecipient deathRecipient;
  private final IBinder binder;
  public volatile boolean dead = false;

  /**
   * Notifies a callback when the linked IBinder dies.
   *
   * @param binder Binder to link to.
   * @param deathCallback Function to be called if binder dies.
   */
  public BinderDeathLink(IBinder binder, final Runnable deathCallback) {
    this.binder = binder;
    try {
      // The recipient is created inside the try so the catch can clear it. A null recipient marks
      // a binder that was already dead when linked.
      deathRecipient = new CallbackDeathRecipient(this, deathCallback);
      binder.linkToDeath(deathRecipient, 0);
    } catch (RemoteException e) {
      Log.e("VrScreenCaptureService", "Unable to linkToDeath. Binder has already died: ", e);
      deathRecipient = null;
    }
  }

  /** Unlinks the linked binder from a callback. */
  public final void unlinkDeathRecipient() {
    if (deathRecipient != null) {
      // False means the link no longer held, as when the binder has died. The recipient is cleared
      // either way, so a second call does nothing.
      boolean unlinked = binder.unlinkToDeath(deathRecipient, 0);
      deathRecipient = null;
      if (!unlinked) {
        Log.i("VrScreenCaptureService", ".unlinkToDeath called on a dead IBinder");
      }
    }
  }
}
