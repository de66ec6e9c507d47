/*
 * Receives wifi status updates and a tap action, where null clears the action.
 */
package unnamed;

public interface WifiInfoSink {

  void publish(WifiStatus status);

  void setAction(Runnable action);
}
