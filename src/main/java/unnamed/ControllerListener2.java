/*
 * Callback contract delivering timestamped pose samples and a disconnection notice.
 */
package unnamed;

public interface ControllerListener2 {

  void onSample(long timestampNanos, Pose pose);

  void onDisconnected();
}
