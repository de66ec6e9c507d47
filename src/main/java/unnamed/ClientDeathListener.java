package unnamed;

import android.content.ComponentName;

/** Allows callers to be notified when a VR client component dies. */
public interface ClientDeathListener {
  /**
   * Triggered when the given client component has died.
   */
    void onClientDied(ComponentName caller);
}
