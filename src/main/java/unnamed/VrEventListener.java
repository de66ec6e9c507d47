/*
 * One-method callback that VrThermalManager.dispatchEvent calls for each Pose event.
 */
package unnamed;

public interface VrEventListener {
    void onEvent(Pose event);
}
