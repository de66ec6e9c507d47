/*
 * Delivers one posted event batch on the controller's Handler thread: it marks the controller
 * connected under its lock if needed, passes the batch to the current listener, then recycles it.
 */
package unnamed;

final class UpdatePoster implements Runnable {

    private final CilantroController owner;
    private final ControllerEventMessageFactory update;

    public UpdatePoster(CilantroController cilantroController, ControllerEventMessageFactory controllerEventMessageFactory) {
        super();
        this.owner = cilantroController;
        this.update = controllerEventMessageFactory;
    }

    @Override
    public final void run() {
        CilantroController controller = this.owner;
        ControllerApiStatus message = this.update;
        // Any arriving update counts as a connection, but setConnected changes nothing while no
        // listener is set.
        if (!controller.connected) {
            synchronized (controller.lock) {
                controller.setConnected(true);
            }
        }

        ControllerListener listener = controller.listener;
        if (listener != null) {
            listener.onControllerEvent(message);
        }

        // Recycled whether or not a listener received it.
        message.recycle();
    }
}
