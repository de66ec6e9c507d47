/*
 * Contract for controller drivers: started with a callback, stopped with flags.
 */
package unnamed;

/**
 * ControllerDriver interface.
 */
public interface ControllerDriver
{
    boolean start( ControllerDriverCallback callback );

    void stop( int flags );

    void dumpDebugState( String label, String prefix );
}
