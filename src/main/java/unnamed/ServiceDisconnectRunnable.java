/*
 * After the service disconnects, resets the client on its handler thread and then drops its
 * listener.
 */
package unnamed;

final class ServiceDisconnectRunnable implements Runnable {
    final InputServiceConnection connection;

    public ServiceDisconnectRunnable(InputServiceConnection connection) {
        super();
        this.connection = connection;
    }

    @Override
    public final void run() {
        this.connection.client.reset();
        if(this.connection.client.listener != null) {
            this.connection.client.listener = null;
        }
    }
}
