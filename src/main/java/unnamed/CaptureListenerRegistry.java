/*
 * Keeps capture listener records keyed by each listener's asBinder result, so removal matches on
 * the binder rather than on the wrapper object; removeListener drops a record and unlinks its
 * death link.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Registered capture listeners. */
public final class CaptureListenerRegistry {
  // Listener binder -> record
  public final Map listeners =
      new HashMap();

  /** Removes the listener and unlinks its death recipient. */
  public final void removeListener(CaptureListener listener) {
    CaptureListenerRecord removed = (CaptureListenerRecord)
                                        listeners.remove(listener.asBinder());

    // A listener no longer in the map yields null and is skipped, so a second removal, for example
    // after its death task already ran, has no effect.
    if (removed != null) {
      String componentString = String.valueOf(removed.component);
      new StringBuilder(29 + String.valueOf(componentString).length())
          .append("Removing captureListener for ")
          .append(componentString)
          .toString();
      removed.unlink();
    }
  }
}
