/*
 * Action with no arguments; UsbDeviceTracker.runThenClose executes one and then closes its
 * connection.
 */
package unnamed;

@FunctionalInterface
public interface Task {
    void execute();
}
