/*
 * Receives Messenger traffic for BaseInputService on the thread that built the service and
 * forwards each valid message to the service's worker handler. A message is valid only if its obj
 * is a Bundle with a non-empty client_id; anything else falls through to default Handler handling.
 * Codes 1, 2 and 3 become register, disconnect and request runnables.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.text.TextUtils;

final class ServiceMessageHandler extends Handler {
    final BaseInputService service;

    public ServiceMessageHandler(BaseInputService service) {
        super();
        this.service = service;
    }

    @Override
    public final void handleMessage(Message msg) {
        Bundle payload;
        if(msg.obj instanceof Bundle)
            payload = (Bundle)msg.obj;
        else
            payload = null;

        String clientId = payload == null ? null : payload.getString("client_id");
        if(payload != null && !TextUtils.isEmpty(clientId)) {
            int uid = msg.arg1;
            // The uid is copied into the bundle because RequestRunnable reads it from the request
            // itself.
            payload.putInt("uid", uid);
            switch(msg.what) {
                case 1: {
                    // The sender's replyTo becomes the Messenger on which responses and
                    // notifications go back.
                    Messenger replyTo = msg.replyTo;
                    this.service.handler.post(new RegisterClientRunnable(this, clientId, uid, replyTo));
                    return;
                }
                case 2: {
                    this.service.handler.post(new ClientDisconnectRunnable(this, clientId, uid));
                    return;
                }
                case 3: {
                    this.service.handler.post(new RequestRunnable(this, payload));
                    return;
                }
                default: {
                    super.handleMessage(msg);
                    return;
                }
            }
        }

        super.handleMessage(msg);
    }

    @Override
    public final boolean sendMessageAtTime(Message msg, long time) {
        // Stamp the sender's uid so requests can be matched to their client.
        msg.arg1 = Binder.getCallingUid();
        // This override runs inside the incoming Messenger call on the binder thread, before the
        // message is queued, and that is when getCallingUid reports the sender.
        return super.sendMessageAtTime(msg, time);
    }
}
