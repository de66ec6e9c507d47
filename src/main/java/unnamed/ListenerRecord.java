/*
 * Pairs a registered DaydreamListener with its component and target API version, and watches the
 * listener's binder for death. create links the record as a death recipient. If linking fails, it
 * notifies the ClientDeathHandler and returns null. close can be called more than once and unlinks
 * only the first time. After close, binderDied ignores deaths, so only open records report to the
 * handler.
 */
package unnamed;

import android.content.ComponentName;
import android.os.IBinder;
import android.os.RemoteException;

public final class ListenerRecord implements android.os.IBinder.DeathRecipient, AutoCloseable
{
    /**
     * Guards closed, because binderDied runs on a binder thread while close runs from service
     * calls.
     */
    private final Object lock;
    private ComponentName componentName;
    private boolean closed;
    public final int targetApiVersion;
    public final DaydreamListener listener;
    private final ClientDeathHandler owner;

    private ListenerRecord(final ComponentName componentName, final DaydreamListener listener, final int targetApiVersion, final ClientDeathHandler owner) {
        this.lock = new Object();
        this.closed = false;
        this.componentName = componentName;
        this.listener = listener;
        this.targetApiVersion = targetApiVersion;
        this.owner = owner;
    }
    
    public static ListenerRecord create(final ComponentName componentName, final DaydreamListener vrStateListener, final int targetApiVersion, final ClientDeathHandler clientDeathHandler) {
        final ListenerRecord listenerRecord = new ListenerRecord(componentName, vrStateListener, targetApiVersion, clientDeathHandler);
        try {
            vrStateListener.asBinder().linkToDeath((IBinder.DeathRecipient)listenerRecord, 0);
            return listenerRecord;
        }
        catch (RemoteException ex) {
            clientDeathHandler.onClientDied(componentName);
            return null;
        }
    }
    
    /**
     * onClientDied is called outside the lock. It removes whichever record the manager's map holds
     * for this component and closes it.
     */
    public void binderDied() {
        final Object lock = this.lock;
        synchronized (lock) {
            if (this.closed) {
                return;
            }
        }
        this.owner.onClientDied(this.componentName);
    }
    
    public void close() {
        synchronized (this.lock) {
            if (this.closed) {
                return;
            }
            this.closed = true;
        }
        // Unlinking happens once, after closed is set, so a concurrent binderDied returns early.
        this.listener.asBinder().unlinkToDeath((IBinder.DeathRecipient)this, 0);
    }
    
    @Override
    public String toString() {
        return String.format("ListenerInfo [componentName=%s, targetApiVersion=%d]", this.componentName, this.targetApiVersion);
    }
}
