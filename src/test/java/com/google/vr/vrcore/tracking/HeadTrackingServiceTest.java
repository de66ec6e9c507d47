/*
 * Checks, under Robolectric, how HeadTrackingService answers a client in a build where it creates
 * no native tracker. The test first resolves the bind intent to the service, then builds the
 * service through a ServiceController and talks to its binder only through
 * HeadTrackingServiceProxy, so each call crosses the same transaction path a remote client would
 * use. Later steps depend on nativeHandle being 0. Connect info, tracker state, the tracker-type
 * command and the dump all show the missing tracker, while linking and unlinking a listener still
 * succeed.
 */
package com.google.vr.vrcore.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.IBinder;
import android.os.Parcel;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import unnamed.BinderStub;
import unnamed.HeadTrackingListener;
import unnamed.HeadTrackingServiceProxy;
import unnamed.HeadTrackingServiceState;
import unnamed.HeadTrackingSharedMem;

@RunWith(RobolectricTestRunner.class)
public class HeadTrackingServiceTest {

    /** A VR app's listener, as the bridge would link it. */
    static class Listener extends BinderStub implements HeadTrackingListener {
        /**
         * Identifies this binder by the listener interface descriptor, the same form of name the
         * service's own binder is checked for below.
         */
        Listener() {
            super("com.google.vr.vrcore.tracking.api.IHeadTrackingListener");
        }

        @Override
        public void onHeadTrackingEvent(HeadTrackingServiceState state) {}

        /**
         * Returning false handles no incoming transaction; nothing in the test expects the service
         * to call back into the listener.
         */
        @Override
        protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
            return false;
        }
    }

    @Test
    public void bindingAnswersWithNoTracker() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent("com.google.vr.vrcore.BIND_HEAD_TRACKING_SERVICE")
                .setPackage(app.getPackageName());
        // Resolving with flags 0 confirms the manifest routes this action, limited to the test
        // package, to HeadTrackingService before anything is bound.
        ResolveInfo resolved = app.getPackageManager().resolveService(intent, 0);
        assertEquals(HeadTrackingService.class.getName(), resolved.serviceInfo.name);

        // create() runs onCreate first, and onBind is then called directly instead of going
        // through bindService.
        ServiceController<HeadTrackingService> controller =
                Robolectric.buildService(HeadTrackingService.class, intent).create();
        HeadTrackingService service = controller.get();
        IBinder binder = service.onBind(intent);
        assertEquals("com.google.vr.vrcore.tracking.api.IHeadTrackingService",
                binder.getInterfaceDescriptor());

        // This build can't skip setup, so the service makes no native tracker and no pose buffer.
        assertEquals(0, service.nativeHandle);
        HeadTrackingServiceProxy client = new HeadTrackingServiceProxy(binder);
        // fetchConnectInfo fills the given shared-memory and state holders; false is expected
        // because no pose buffer exists to share.
        assertFalse(client.fetchConnectInfo(new HeadTrackingSharedMem(), new HeadTrackingServiceState()));
        // No VR component is current, so the caller may not read the tracker state.
        assertNull(client.getSerializedTrackerState());

        // A listener links once per binder and unlinks once.
        Listener listener = new Listener();
        assertTrue(client.linkListener(listener));
        // The second link of the same listener returns false, and unregistering one that is
        // already gone also returns false, so duplicates and unknown listeners are reported.
        assertFalse(client.linkListener(listener));
        assertTrue(client.unregisterListener(listener));
        assertFalse(client.unregisterListener(listener));

        // Commands need the native tracker, so the type stays unset.
        Intent setType = new Intent("com.google.vr.vrcore.SET_TRACKER_TYPE")
                .putExtra("com.google.vr.vrcore.TRACKER_TYPE", "fake");
        // START_NOT_STICKY comes back even though the command cannot act, so the system would not
        // restart the service to redeliver it.
        assertEquals(Service.START_NOT_STICKY, service.onStartCommand(setType, 0, 1));

        StringWriter dump = new StringWriter();
        service.dump(null, new PrintWriter(dump), new String[0]);
        // Uptime starts with 0:00: because the service was created moments earlier in this test.
        assertTrue(dump.toString().startsWith("Service uptime: 0:00:"));
        assertTrue(dump.toString().contains("Current tracker type: unknown"));
        assertTrue(dump.toString().contains("Current native HeadTrackerHandle: N/A"));

        // destroy() runs onDestroy, so teardown is also exercised with no native handle.
        controller.destroy();
    }
}
