package unnamed;

/**
 * The listeners to be told of don/doff and of VR pause/resume; the head tracking service adds its
 * own while it runs.
 */
public final class TrackingStateListeners {
    private final ListenerSet listeners = new ListenerSet();

    public final synchronized void addListener(TrackingStateListener listener) {
        this.listeners.add(listener);
    }

    public final synchronized void removeListener(TrackingStateListener listener) {
        this.listeners.remove(listener);
    }
}
