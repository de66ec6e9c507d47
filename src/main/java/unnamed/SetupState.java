package unnamed;

/**
 * Whether the device's VR setup is still running, as the compatibility overlay tells the system
 * UI. Active until the checker first reports setup complete.
 */
public final class SetupState {
    public boolean active = true;
    /** Set while the virtual display for standalone setup is being made on the executor. */
    public boolean creatingVirtualDisplay;
    public final java.util.concurrent.Executor executor = java.util.concurrent.Executors.newSingleThreadExecutor();
    public final VrSettings checker;
    public final EventFactory eventFactory;

    public SetupState(VrSettings checker, EventFactory eventFactory) {
        this.checker = checker;
        this.eventFactory = eventFactory;
    }
}
