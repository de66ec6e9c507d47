/*
 * Runs on the service worker thread to drop a client that sent a disconnect message; removeClient
 * ignores it unless the uid matches the registered one.
 */
package unnamed;

final class ClientDisconnectRunnable implements Runnable {
    final ServiceMessageHandler handler;
    final String clientId;
    final int uid;

    public ClientDisconnectRunnable(ServiceMessageHandler handler, String clientId, int uid) {
        super();
        this.handler = handler;
        this.clientId = clientId;
        this.uid = uid;
    }

    @Override
    public final void run() {
        this.handler.service.removeClient(this.clientId, this.uid);
    }
}
