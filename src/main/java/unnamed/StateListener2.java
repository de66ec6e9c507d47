/*
 * Callback given a VrComponentInfo for the foreground app; VrActivityTracker2 keeps a set of
 * these.
 */
package unnamed;

public interface StateListener2 {
    void onStateChanged(VrComponentInfo foregroundApp);
}
