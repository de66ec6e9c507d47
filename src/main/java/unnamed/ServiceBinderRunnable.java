/*
 * Hands the binder from a service connection to the client on the handler that
 * InputServiceConnection posts to.
 */
package unnamed;

import android.os.IBinder;

final class ServiceBinderRunnable implements Runnable {
    final InputServiceConnection connection;
    final IBinder binder;

    public ServiceBinderRunnable(InputServiceConnection connection, IBinder binder) {
        super();
        this.connection = connection;
        this.binder = binder;
    }

    @Override
    public final void run() {
        this.connection.client.handleServiceConnected(this.binder);
    }
}
