/*
 * Answers one client request on the service worker thread. It checks the registered client, asks
 * the request handler for a payload and sends a type-3 response carrying the request's sequence
 * number.
 */
package unnamed;

import android.os.Bundle;
import android.os.Message;
import android.os.RemoteException;

final class RequestRunnable implements Runnable {
    final ServiceMessageHandler handler;
    final Bundle request;

    public RequestRunnable(ServiceMessageHandler handler, Bundle request) {
        super();
        this.handler = handler;
        this.request = request;
    }

    @Override
    public final void run() {
        BaseInputService service = this.handler.service;

        Bundle request = this.request;
        String clientId = request.getString("client_id");
        int sequenceNumber = request.getInt("sequence_number");
        Bundle payload = request.getBundle("payload");
        // ServiceMessageHandler wrote this uid into the request from the sender's calling uid.
        int uid = request.getInt("uid");

        ClientRecord clientRecord = (ClientRecord) service.clients.get(clientId);
        // Requests from unknown ids or from another uid get no reply at all.
        if(clientRecord != null && clientRecord.uid == uid) {
            // The handler is created lazily on the first accepted request and reused afterwards.
            if(service.requestHandler == null)
                service.requestHandler = service.createRequestHandler();

            RequestHandler requestHandler = service.requestHandler;
            Bundle response = new Bundle();

            response.putInt("type", 3);
            response.putInt("sequence_number", sequenceNumber);
            response.putInt("error", 0);
            response.putBundle("payload", requestHandler.handleRequest(clientId, uid, payload));
            try {
                clientRecord.messenger.send(Message.obtain(null, 3, 0, 0, response));
                // lastSequence advances only after a successful send, so later notifications cite
                // only a response the client was actually sent.
                clientRecord.lastSequence = sequenceNumber;
            }
            catch(RemoteException e) {
                // A failed send drops the client rather than retrying.
                service.removeClient(clientId, uid);
            }
        }
    }
}
