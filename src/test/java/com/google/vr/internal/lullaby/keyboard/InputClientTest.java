/*
 * Exercises the input client against Robolectric's package manager and binder shadows. The tests
 * cover binding to a named service, discovering the app's own input services in the order they
 * were registered, deciding locality by package, and turning a request that dies in transit into
 * an error result. The client's handler looper is idled after each step, because the checks depend
 * on work queued there.
 */
package com.google.vr.internal.lullaby.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Binder;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Parcel;
import android.os.RemoteException;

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
        // The bind and the reply messenger are checked only after the client's handler looper has
        // run its queued work.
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
            // Both entries answer the same bind action, so discover sees them in the order they
            // were added.
            shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                    new Intent("com.google.android.vr.inputservice.BIND"), info);
        }

        InputServiceInfo[] services = InputClient.discover(app);

        // Exactly two entries come back: nothing outside the app is registered for the action.
        assertEquals(2, services.length);
        assertEquals(app.getPackageName() + ".FirstInputService", services[0].getClassName());
        assertEquals(app.getPackageName() + ".SecondInputService", services[1].getClassName());
    }

    @Test
    public void onlyAnInputServiceOfTheAppsOwnPackageIsLocal() {
        Application app = RuntimeEnvironment.getApplication();

        // The other arguments match in both cases, so only the package name decides the result.
        assertTrue(new InputServiceInfo(app.getPackageName(), "Own", 1, "1").isLocal(app));
        assertFalse(new InputServiceInfo("com.example.input", "Other", 1, "1").isLocal(app));
    }

    @Test
    public void requestThatCannotBeSentGetsItsErrorResult() {
        Application app = RuntimeEnvironment.getApplication();
        InputClient client = InputClient.connect(
                app, "com.example.input", "com.example.input.InputService", 0, 0, 0);
        // The service takes the registration, then dies.
        Binder service = new Binder() {
            // Set by the first transaction, so only the second one fails.
            private boolean registered;

            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                    throws RemoteException {
                if (registered) {
                    // This is the exception a dead remote binder raises, so the client treats its
                    // service as gone.
                    throw new DeadObjectException();
                }
                registered = true;
                // Reports the registration transaction as handled.
                return true;
            }
        };
        // Hands the binder to the client as if the system had bound it. Idling then lets the
        // registration go through as the first transaction.
        client.serviceConnection.onServiceConnected(
                new ComponentName("com.example.input", "com.example.input.InputService"), service);
        shadowOf(client.handler.getLooper()).idle();

        // The first request gets sequence number 0, which lastSequence reports once its result is
        // dispatched.
        assertEquals(0, client.send(new Bundle()));
        // Pushes the queued request to the service, and that second transaction throws.
        client.flush();
        shadowOf(client.handler.getLooper()).idle();

        // The failed request's error result is dispatched, so later results are not held back.
        assertEquals(0, client.lastSequence);
        // Once the error result has been delivered, no request is left pending.
        assertEquals(0, client.getPendingCount());
    }
}
