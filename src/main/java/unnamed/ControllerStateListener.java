package unnamed;

/**
 * Listens to controller state events.
 */
public interface ControllerStateListener
{
    void onStart();

    /**
     * @param events events generated during the call.
     */
    void onEvent( ControllerApiStatus events );

    void onStop();
}
