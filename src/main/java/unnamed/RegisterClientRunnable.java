/*
 * Registers a client on the service worker thread, keyed by id, with the uid and reply Messenger
 * that ServiceMessageHandler took from the message.
 */
package unnamed;

import android.os.Messenger;

final class RegisterClientRunnable implements Runnable {
    final ServiceMessageHandler handler;
    final String clientId;
    final int uid;
    final Messenger messenger;

    public RegisterClientRunnable(ServiceMessageHandler handler, String clientId, int uid, Messenger messenger) {
        super();
        this.handler = handler;
        this.clientId = clientId;
        this.uid = uid;
        this.messenger = messenger;
    }

    @Override
    public final void run() {
        BaseInputService service = this.handler.service;

        String clientId = this.clientId;
        int uid = this.uid;
        Messenger messenger = this.messenger;
        if(service.clients.isEmpty())
            service.onNoClients();

        ClientRecord clientRecord = (ClientRecord) service.clients.get(clientId);
        // A second registration with an existing id keeps the first record, including its uid and
        // messenger, and the new values are dropped.
        if(clientRecord == null) {
            clientRecord = new ClientRecord(uid, messenger);
            service.clients.put(clientId, clientRecord);
        }
    }
}
