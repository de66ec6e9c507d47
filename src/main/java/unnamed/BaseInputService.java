/*
 * Base for a bound input service that receives client messages through a Messenger and does its
 * client bookkeeping on one background HandlerThread. The binder-side ServiceMessageHandler posts
 * register, disconnect and request work to that thread's handler, and sendNotification posts
 * outgoing notifications there too, so the shown runnables touch the client map from one thread.
 * Subclasses supply the request handler and react when the last client leaves.
 */
package unnamed;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Messenger;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseInputService extends Service {
    /**
     * Set in onCreate and cleared in onDestroy, so the static sendNotification drops notifications
     * while no service exists.
     */
    public static BaseInputService instance = null;
    private final Messenger messenger;
    /**
     * Maps client id to its ClientRecord; the shown code adds a record only when the id is absent,
     * so a record changes only by removal.
     */
    public final Map clients;

    public RequestHandler requestHandler;
    public HandlerThread handlerThread;
    public Handler handler;

    public BaseInputService() {
        this.clients = new HashMap();
        // The no-argument Handler inside ServiceMessageHandler binds to the looper of the thread
        // that constructs the service.
        this.messenger = new Messenger(new ServiceMessageHandler(this));
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return this.messenger.getBinder();
    }

    protected abstract RequestHandler createRequestHandler();

    @Override
    public void onCreate() {
        BaseInputService.instance = this;
        this.handlerThread = new HandlerThread("InputService", -1);
        this.handlerThread.start();
        this.handler = new Handler(this.handlerThread.getLooper());
    }

    @Override
    public void onDestroy() {
        BaseInputService.instance = null;
        // quitSafely lets messages that are already due finish before the worker looper stops.
        this.handlerThread.quitSafely();
    }

    protected abstract void onNoClients();

    public static void sendNotification(String clientId, int uid, Bundle payload) {
        BaseInputService service = BaseInputService.instance;
        if(service != null)
            service.handler.post(new NotificationRunnable(service, clientId, uid, payload));
    }

    public final void removeClient(String clientId, int uid) {
        ClientRecord clientRecord = (ClientRecord) this.clients.get(clientId);
        // A record is removed only when the given uid matches the one stored at registration; an
        // unknown id or a different uid is ignored.
        if(clientRecord == null || (clientRecord.uid != uid))
            return;

        this.clients.remove(clientId);
        // onNoClients fires only when this removal empties the map.
        if(this.clients.isEmpty())
            this.onNoClients();
    }

}
