/*
 * Drives the sync service through its Messenger the way a client in another process would: a
 * register message carrying a replyTo messenger, then a latch notification pushed by the static
 * sendLatchNotification, then an unregister. RemoteClient plays the client's process and unparcels
 * each incoming message, so the latch record is checked only after it has survived a real Parcel
 * round trip. The service's dump output is read to confirm the listener count after registration.
 */
package com.google.vr.vrcore.compositor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.Parcel;

import com.google.vr.ndk.base.LatchRecord;
import com.google.vr.vrcore.library.api.SyncServiceConsts;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class SyncServiceTest {
    /** A client in another process: each message arrives parceled, as it would across binder. */
    private static final class RemoteClient extends Binder {
        final List<Message> received = new ArrayList<>();

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // A Messenger wrapping a plain Binder sends through the IMessenger transaction, whose
            // data starts with this interface token; reading it first moves the parcel position
            // past the token.
            data.enforceInterface("android.os.IMessenger");
            // The next int is a presence flag written ahead of the parceled Message; zero means no
            // message follows, so nothing is recorded.
            if (data.readInt() != 0) {
                received.add(Message.CREATOR.createFromParcel(data));
            }
            // Returning true reports the transaction as handled; IMessenger.send is oneway, so no
            // reply is written.
            return true;
        }
    }

    @Test
    public void registeredClientReceivesEachLatchRecord() throws Exception {
        Intent intent = new Intent().setComponent(SyncServiceConsts.COMPONENT_NAME);
        ServiceController<SyncService> controller = Robolectric.buildService(SyncService.class, intent).create();
        Messenger service = new Messenger(controller.get().onBind(intent));
        RemoteClient client = new RemoteClient();

        Message register = Message.obtain(null, SyncServiceConsts.MSG_REGISTER_LATCH_LISTENER);
        register.replyTo = new Messenger(client);
        service.send(register);
        // Messages sent to the service's Messenger are queued on the main looper, so idling it is
        // what runs the register handling before the dump is read.
        shadowOf(Looper.getMainLooper()).idle();
        StringWriter dump = new StringWriter();
        controller.get().dump(null, new PrintWriter(dump), new String[0]);
        assertTrue(dump.toString().contains("Num latch listeners: 1"));

        // Delivery reaches the client within this call, because received is checked straight after
        // without idling any looper.
        SyncService.sendLatchNotification(new byte[] {4, 2});
        assertEquals(1, client.received.size());
        Message latch = client.received.get(0);
        assertEquals(SyncServiceConsts.MSG_LATCH, latch.what);
        Bundle data = latch.getData();
        // The bundle was rebuilt from a parcel, so it needs a class loader that can find
        // LatchRecord before getParcelable can recreate the record.
        data.setClassLoader(LatchRecord.class.getClassLoader());
        LatchRecord record = data.getParcelable(SyncServiceConsts.LATCH_RECORD_KEY);
        assertArrayEquals(new byte[] {4, 2}, record.serializedLatchRecord);

        Message unregister = Message.obtain(null, SyncServiceConsts.MSG_UNREGISTER_LATCH_LISTENER);
        unregister.replyTo = new Messenger(client);
        service.send(unregister);
        shadowOf(Looper.getMainLooper()).idle();
        SyncService.sendLatchNotification(new byte[] {7});
        // Still one message: once the unregister has been processed, the second notification with
        // payload {7} reaches no listener.
        assertEquals(1, client.received.size());
    }
}
