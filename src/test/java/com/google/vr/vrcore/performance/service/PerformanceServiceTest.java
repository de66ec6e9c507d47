/*
 * Checks who may read the performance service and what it does when the device has no temperature
 * data. The binder from onBind is the service's own local implementation, so it is cast and called
 * directly without parceling. The test expects calls from a process whose package is not the
 * current top VR component to fail with SecurityException. Once that component is set to the
 * caller's own package, the calls get past the check and fail with UnsupportedOperationException.
 */
package com.google.vr.vrcore.performance.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;

import com.google.vr.vrcore.application.VrCoreApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.IPerformanceService;
import unnamed.TemperatureReading;

@RunWith(RobolectricTestRunner.class)
public class PerformanceServiceTest {

    @Test
    public void onlyTheTopVrAppMayReadAndThermalDataIsRequired() throws Exception {
        Intent intent = new Intent().setComponent(new ComponentName(
                RuntimeEnvironment.getApplication(), PerformanceService.class));
        PerformanceService service =
                Robolectric.buildService(PerformanceService.class, intent).create().get();
        // The binder's descriptor must match the performance API interface; clients bind by this
        // name.
        IBinder binder = service.onBind(intent);
        assertEquals("com.google.vr.vrcore.performance.api.IPerformanceService",
                binder.getInterfaceDescriptor());
        // The cast works only because service and test share one process, so onBind returns the
        // implementation itself, not a proxy.
        IPerformanceService api = (IPerformanceService) binder;

        // No VR app is in front: the caller is refused.
        try {
            api.readSample(new TemperatureReading());
            fail();
        } catch (SecurityException e) {
            // No top VR component has been set yet, so the message ends with "null".
            assertEquals("Caller is not the current top VR mode application: null", e.getMessage());
        }

        // The caller's own component in front passes the check; this host has no device
        // temperatures, so throttling data is unsupported.
        VrCoreApplication.fromService(service).componentManager.connectedComponent =
                new ComponentName(service.getPackageName(), "VrApp");
        // The component set just above has the caller's own package, so this call passes the
        // caller check. It then fails because this host reports no device temperatures.
        try {
            api.readSample(new TemperatureReading());
            fail();
        } catch (UnsupportedOperationException e) {
            assertEquals("Tracking throttling information not supported.", e.getMessage());
        }
        try {
            api.getNextTriggerTime();
            fail();
        } catch (UnsupportedOperationException expected) {
        }

        // A component of another package is refused before anything else.
        try {
            // The component's package differs from the caller's package, so the call is refused
            // with a SecurityException.
            api.removeTrigger(new ComponentName("com.example.other", "Main"));
            fail();
        } catch (SecurityException expected) {
        }
    }
}
