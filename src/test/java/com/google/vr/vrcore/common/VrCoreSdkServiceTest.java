/*
 * Binds VrCoreSdkService in-process and calls it through a proxy of the imported interface of the
 * same simple name, which is why the service class is always written out in full. It checks that
 * binding also starts the service, that initialize and getLoggingService answer, and that
 * registerClient returns false for an unknown option key and for null arguments.
 */
package com.google.vr.vrcore.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.VrCoreSdkService;
import unnamed.VrCoreSdkServiceProxy;

@RunWith(RobolectricTestRunner.class)
public class VrCoreSdkServiceTest {
    @Test
    public void boundServiceAnswersTheSdkCalls() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent().setComponent(
                new ComponentName(app, com.google.vr.vrcore.common.VrCoreSdkService.class));
        com.google.vr.vrcore.common.VrCoreSdkService service =
                Robolectric.buildService(com.google.vr.vrcore.common.VrCoreSdkService.class, intent)
                        .create().get();
        // Binding keeps the service alive by starting it.
        VrCoreSdkService sdk = new VrCoreSdkServiceProxy(service.onBind(intent));
        // The binding path must have sent a start request for the service's own class.
        assertEquals(com.google.vr.vrcore.common.VrCoreSdkService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());

        // The argument is passed through unchanged; the test expects true.
        assertTrue(sdk.initialize(1));
        assertNotNull(sdk.getLoggingService());

        // Options for a component of the caller's own package: an unknown key is refused.
        Bundle options = new Bundle();
        // Unrecognised option keys are expected to fail the registration, even for a component in
        // the caller's own package.
        options.putBoolean("OPTION_NO_SUCH_THING", true);
        assertFalse(sdk.registerClient(new ComponentName(app, "a.VrActivity"), options));
        // A null component with null options is expected to return false rather than throw.
        assertFalse(sdk.registerClient(null, null));
    }
}
