/*
 * Receives the manager's disconnects, typed state codes, events and flag values.
 */
package unnamed;

public interface ControllerManagerListener {
    void onDisconnected();

    void onError(int errorType, ControllerInfo controllerInfo);

    void onEvent(ControllerApiStatus controllerApiStatus);

    void onStatus(Integer num);
}
