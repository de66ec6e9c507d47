/*
 * Holds the controller for TimeoutListener callbacks and declares no methods.
 */
package unnamed;

final class ControllerCallback implements TimeoutListener {
    final PaprikaController controller;

    public ControllerCallback(PaprikaController controller) {
        this.controller = controller;
    }
}
