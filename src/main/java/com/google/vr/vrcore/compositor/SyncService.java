/*
 * Lets callers that hold no service reference push serialized latch records to every Messenger
 * held in the service's public listener list. onCreate publishes the running instance in a static
 * field, and onDestroy clears it and empties the list. The static sendLatchNotification reads that
 * field and calls the synchronized notifier. The notifier reuses one LatchRecord, Bundle and
 * Message for each broadcast. Clients reach the service through the Messenger returned by onBind.
 */
package com.google.vr.vrcore.compositor;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.google.vr.ndk.base.LatchRecord;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Iterator;

import unnamed.SyncHandler;
import unnamed.VrUtils;

public class SyncService extends Service{

    /**
     * Volatile so the static sendLatchNotification sees the latest value written by onCreate or
     * onDestroy, whichever thread calls it.
     */
    private static volatile SyncService instance;

    /**
     * Holds Messenger objects; every access in this class happens under the service monitor,
     * either in a synchronized block or in the synchronized notifier.
     */
    public final ArrayList latchListeners = new ArrayList();
    /**
     * These three objects are shared by every notification, which is safe only because
     * notifyLatchListeners is synchronized and never runs twice at once.
     */
    private final LatchRecord latchRecord = new LatchRecord();
    private final Bundle latchBundle = new Bundle();
    private final Message latchMessage = new Message();
    private final Messenger messenger = new Messenger(new SyncHandler(this));

    @Override
    protected final void dump(FileDescriptor fd, PrintWriter pw, String[] args) {
        int i;
        // Taken under the monitor so the count cannot race with the notifier removing dead
        // listeners.
        synchronized(this){
            i = latchListeners.size();
        }
        int numListeners = i;

        pw.println(new StringBuilder(32).append("Num latch listeners: ").append(numListeners).toString());
    }

    @Override
    public final IBinder onBind(Intent i){
        return messenger.getBinder();
    }

    @Override
    public final void onCreate(){
        super.onCreate();
        VrUtils.setProcessName("Compositor");
        instance = this;
    }

    @Override
    public final void onDestroy(){
        instance = null;
        synchronized(this){
            latchListeners.clear();
        }
        super.onDestroy();
    }

    /**
     * Wraps the bytes in the shared LatchRecord and sends the same Message to each listener,
     * pruning any whose send fails; with no listeners it does nothing.
     */
    private synchronized void notifyLatchListeners(byte[] array) {
        if (!latchListeners.isEmpty()) {
            LatchRecord lr = latchRecord;
            lr.serializedLatchRecord = array;

            // The same key is written each time, so the bundle always holds just the current
            // record.
            latchBundle.putParcelable("latchRecord", lr);

            Message msg = latchMessage;
            msg.what = 0;
            msg.setData(latchBundle);
            Iterator iterator = latchListeners.iterator();

            do {
                if (!iterator.hasNext()) {
                    break;
                }

                Messenger messenger = (Messenger)iterator.next();
                try {
                    messenger.send(latchMessage);
                } catch (RemoteException e){
                    // drop listeners whose process has gone away
                    iterator.remove();
                }

            } while (true);

            // Clears the array reference so the last payload is not retained until the next
            // notification.
            latchRecord.serializedLatchRecord = null;
        }
    }

    /**
     * If no instance is alive (before onCreate or after onDestroy), the bytes are dropped
     * silently.
     */
    public static void sendLatchNotification(byte[] bytes) {
        SyncService ss = instance;

        if(ss != null){
            ss.notifyLatchListeners(bytes);
        }
    }

    @Override
    public final boolean onUnbind(Intent intent){
        // Returning false tells the system not to call onRebind when clients bind again.
        return false;
    }
}
