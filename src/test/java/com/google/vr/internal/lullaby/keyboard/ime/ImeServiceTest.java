/*
 * Drives ImeService through its bound Messenger. The test registers a client with a reply
 * Messenger, then sends one request from that client and one from an unknown client. It runs the
 * handler thread and the main looper in turn, then checks that only the registered client got an
 * answer and that the service's state reflects the request.
 */
package com.google.vr.internal.lullaby.keyboard.ime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImeServiceTest {
    /**
     * Holds copies of the replies, because Android recycles a Message once its handler returns.
     */
    private final List<Message> replies = new ArrayList<>();

    private Bundle clientBundle(String clientId) {
        Bundle bundle = new Bundle();
        bundle.putString("client_id", clientId);
        return bundle;
    }

    /**
     * Runs the service's handler thread and the main looper twice over. Messages that one posts to
     * the other during the first pass are then processed too.
     */
    private void drain(ImeService service) {
        shadowOf(service.handlerThread.getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(service.handlerThread.getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void registeredClientGetsReplyAndStateMirrorsRequests() throws Exception {
        Intent intent = new Intent().setComponent(new ComponentName(
                RuntimeEnvironment.getApplication(), ImeService.class));
        ImeService service = Robolectric.buildService(ImeService.class, intent).create().get();
        // Sends through this Messenger reach the service's own handler via the binder that onBind
        // returns.
        Messenger ime = new Messenger(service.onBind(intent));
        Messenger replyTo = new Messenger(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                replies.add(Message.obtain(msg));
            }
        });

        // Carries the client id and the replyTo Messenger that the service later answers on.
        Message register = Message.obtain(null, 1, clientBundle("client"));
        register.replyTo = replyTo;
        ime.send(register);
        drain(service);

        Bundle show = new Bundle();
        show.putInt("type", 1);
        Bundle request = clientBundle("client");
        request.putInt("sequence_number", 7);
        request.putBundle("payload", show);
        // The reply echoes this request's sequence number, 7.
        ime.send(Message.obtain(null, 3, request));

        // A request from a client that never registered is dropped without a reply.
        Bundle stranger = clientBundle("stranger");
        stranger.putInt("sequence_number", 8);
        stranger.putBundle("payload", show);
        ime.send(Message.obtain(null, 3, stranger));
        drain(service);

        // Only one reply arrived, so the stranger's request, numbered 8, got none.
        assertEquals(1, replies.size());
        Message reply = replies.get(0);
        assertEquals(3, reply.what);
        Bundle data = (Bundle) reply.obj;
        assertEquals(3, data.getInt("type"));
        assertEquals(7, data.getInt("sequence_number"));
        // An error of 0 marks the request as handled.
        assertEquals(0, data.getInt("error"));
        // No native callback is registered, so the payload answer is null.
        assertNull(data.getBundle("payload"));
        // The request's payload left the state visible, while type, text, selection and composing
        // range kept their defaults.
        assertTrue(service.state.visible);
        assertEquals("visible input type 0 text '' selection (0,0) composing (0,0)",
                service.state.toString());
    }
}
