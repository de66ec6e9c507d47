package unnamed;

import android.content.ComponentName;

/**
 * registerListener may call onStart and onComponentChanged while holding BoundServiceManager.lock.
 */
public interface ServiceListener {
    /** Called when the listener's service is started. */
    void onStart();

    /** Called when the listener's service is stopped. */
    void onStop();

    /**
     * Called when a component becomes the connected component.
     */
    void onComponentChanged(ComponentName component);
}
