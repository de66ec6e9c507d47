package com.google.vr.internal.lullaby.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;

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

    @Test
    public void discoverKeepsTheOrderOfTheAppsOwnInputServices() {
        Application app = RuntimeEnvironment.getApplication();
        // The app itself offers two input services, in this order.
        for (String name : new String[] {"FirstInputService", "SecondInputService"}) {
            ResolveInfo info = new ResolveInfo();
            info.serviceInfo = new ServiceInfo();
            info.serviceInfo.packageName = app.getPackageName();
            info.serviceInfo.name = app.getPackageName() + "." + name;
            shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                    new Intent("com.google.android.vr.inputservice.BIND"), info);
        }

        InputServiceInfo[] services = InputClient.discover(app);

        assertEquals(2, services.length);
        assertEquals(app.getPackageName() + ".FirstInputService", services[0].getClassName());
        assertEquals(app.getPackageName() + ".SecondInputService", services[1].getClassName());
    }
}
