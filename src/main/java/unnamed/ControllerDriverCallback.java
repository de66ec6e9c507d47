package unnamed;

/**
 * Receives lifecycle notifications and events from a {@link ControllerDriver}.
 */
public interface ControllerDriverCallback
{
    void onEvents( ControllerApiStatus events );

    void onFlagChanged( Integer flags );

    void onStarted( ControllerDriver driver, ControllerInfo info );

    void onStopped();
}
