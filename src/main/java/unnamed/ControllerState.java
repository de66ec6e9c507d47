package unnamed;

/**
 * State of a controller connection and the listener notified about it.
 */
public final class ControllerState
{
    private static final SocketWrapperFactory defaultQueue = new SocketWrapperFactory();
    private static final Sleeper defaultTimer = new Sleeper();
    private static final ThreadStarter defaultAnalytics = new ThreadStarter();
    public volatile int state;
    final ControllerStateListener listener;
    final String name;
    public ControllerEmulatorThread dataSink;
    public long timestamp;
    final ControllerApiStatus eventPool;
    SocketConnection session;
    final SocketWrapperFactory queue;
    final Sleeper timer;
    final ThreadStarter analytics;

    /**
     * Creates new state object. The shared default instances are always used for the
     * queue, timer and analytics, whatever is passed.
     *
     * @param listener listener object.
     * @param name name of the controller.
     */
    private ControllerState(ControllerStateListener listener, String name, SocketWrapperFactory queue, Sleeper timer, ThreadStarter analytics )
    {
        state = 0;
        eventPool= new ControllerApiStatus();
        this.listener = listener;
        this.name = name;
        this.queue = defaultQueue;
        this.timer = defaultTimer;
        this.analytics = defaultAnalytics;
    }

    /**
     * Convenience constructor equivalent to {@code this(listener, name, null, null, null)}.
     */
    public ControllerState( ControllerStateListener listener, String name )
    {
        this( listener, name, null, null, null );
    }
}
