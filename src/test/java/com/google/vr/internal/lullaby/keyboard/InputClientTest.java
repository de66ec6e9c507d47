package com.google.vr.internal.lullaby.keyboard;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InputClientTest {
    @Test
    public void connectBindsTheInputService() {
        Application app = RuntimeEnvironment.getApplication();

        InputClient client = InputClient.connect(
                app, "com.example.input", "com.example.input.InputService", 0, 0, 0);
        shadowOf(client.handler.getLooper()).idle();

        assertTrue(shadowOf(app).getBoundServiceConnections().contains(client.serviceConnection));
        assertTrue(client.replyMessenger != null);
    }
}
