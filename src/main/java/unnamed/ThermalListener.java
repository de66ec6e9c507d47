/*
 * Callbacks for one registered component; VrThermalManager replays start and component state at
 * registration.
 */
package unnamed;

import android.content.ComponentName;

public interface ThermalListener {
    void onStarted();

    void onComponentChanged(ComponentName component);

    void onStopped();
}
