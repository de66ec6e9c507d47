/*
 * Host contract: reports device info, builds a capture event, reports readiness, resets, and takes
 * a setup callback, returning success.
 */
package unnamed;

public interface ControllerHost2 {
    ControllerDevice getInfo();

    CaptureEventBuilder createSetup();

    boolean isReady();

    void reset();

    boolean setListener(SetupCallback setupCallback);
}
