/*
 * Checks what DaydreamManagerImpl does once a VR-capable VrCoreApplication creates it. The first
 * test finds the manager and its transition manager among the shared VR state's listeners, which
 * are keyed by ComponentName. It then makes a raw binder transaction with the interface token and
 * a ComponentName that was never registered, and reads back false. The second test applies viewer
 * params and expects three things: the params saved in SettingsStore, one local VR_NFC_SCANNED
 * broadcast, and a started DonPrepareActivity with the checks-only action.
 */
package com.google.vr.vrcore.daydream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.Process;

import com.google.vr.vrcore.application.VrCoreApplication;
import com.google.vr.vrcore.settings.VrSettingsActivity;
import com.google.vrtoolkit.cardboard.proto.nano.CardboardDevice$DeviceParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.LocalBroadcastManager;
import unnamed.ParcelUtils;
import unnamed.SettingsStore;

@RunWith(RobolectricTestRunner.class)
@Config(application = DaydreamManagerImplTest.DaydreamPhoneApplication.class)
public class DaydreamManagerImplTest {

    /** The application on a phone that declares the VR feature, so onCreate builds the manager. */
    public static class DaydreamPhoneApplication extends VrCoreApplication {
        @Override
        public void onCreate() {
            // The VR feature has to be declared before super.onCreate, which is where the manager
            // is built; otherwise daydreamManager would not be a DaydreamManagerImpl.
            shadowOf(getPackageManager())
                    .setSystemFeature(PackageManager.FEATURE_VR_MODE_HIGH_PERFORMANCE, true);
            super.onCreate();
        }
    }

    @Test
    public void startCreatesManagerThatFollowsSessionsAndServesItsBinder() throws Exception {
        VrCoreApplication app = VrCoreApplication.fromApplication(RuntimeEnvironment.getApplication());
        assertTrue(app.daydreamManager instanceof DaydreamManagerImpl);
        DaydreamManagerImpl manager = (DaydreamManagerImpl) app.daydreamManager;
        // At start the manager and its transition manager listen to the shared VR session state.
        assertTrue(app.sharedState.listeners.containsKey(
                new ComponentName(app.getPackageName(), DaydreamManagerImpl.class.getName())));
        assertTrue(app.sharedState.listeners.containsKey(manager.transitionManager.selfComponent));

        // A call through the binder: unregistering a listener that was never registered is false.
        shadowOf(app.getPackageManager()).setPackagesForUid(Process.myUid(), app.getPackageName());
        // Transacting on the raw binder calls the manager's stub directly, with no generated proxy
        // in between.
        IBinder binder = manager.headTrackingCallback.asBinder();
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        // The interface token has to be written first, because the stub checks it before it reads
        // any arguments.
        data.writeInterfaceToken("com.google.vr.vrcore.common.api.IDaydreamManager");
        ParcelUtils.writeParcelable(data, new ComponentName(app, VrSettingsActivity.class));
        assertTrue(binder.transact(2, data, reply, 0));
        // The reply is rewound before reading. readException throws if the stub wrote an
        // exception, so it has to come before the boolean result is read.
        reply.setDataPosition(0);
        reply.readException();
        assertFalse(ParcelUtils.readBoolean(reply));
        // Both parcels were taken from the pool with obtain, so they are handed back here.
        data.recycle();
        reply.recycle();
    }

    @Test
    public void scannedViewerIsStoredAnnouncedAndFollowedByTheSetupChecks() {
        VrCoreApplication app = VrCoreApplication.fromApplication(RuntimeEnvironment.getApplication());
        java.util.List<Intent> announced = new java.util.ArrayList<>();
        // The receiver is registered before the params are applied, so it catches the
        // announcement; it keeps every intent so that the count can be checked.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                announced.add(intent);
            }
        }, new IntentFilter("com.google.intent.action.vr.VR_NFC_SCANNED"));

        CardboardDevice$DeviceParams viewer = new CardboardDevice$DeviceParams();
        viewer.setVendor("Vendor");
        viewer.setModel("Viewer");
        app.daydreamManager.applyDeviceParams(viewer);
        // Idling runs the work that applyDeviceParams posted to the main looper before the three
        // checks below.
        shadowOf(Looper.getMainLooper()).idle();

        // A new SettingsStore reads the stored params, so this checks what was saved rather than
        // what the manager holds in memory.
        assertEquals("Viewer", new SettingsStore(app).paramsProvider.readDeviceParams().getModel());
        // Exactly one VR_NFC_SCANNED intent was delivered for one scan.
        assertEquals(1, announced.size());
        // No Daydream intent is registered and no VR Home is installed: the checks-only DON runs.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(DonPrepareActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("com.google.vr.vrcore.ACTION_SETUP_CHECKS_ONLY", next.getAction());
    }
}
