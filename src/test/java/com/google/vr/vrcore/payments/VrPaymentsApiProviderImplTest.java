/*
 * Drives the VR payments provider entirely through raw binder transactions, the way a store app in
 * another process would. The flow is: transaction 2 on the provider creates the payments API
 * binder, transaction 2 on that API yields an activity delegate, and transaction 3 on the delegate
 * feeds it an activity result. The test expects a result for request 1007 carrying a "url" extra
 * to start an ACTION_VIEW activity for that URL in a new task. The two helpers build and send the
 * parcels; each sent parcel is consumed by call.
 */
package com.google.vr.vrcore.payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ObjectWrapper;

@RunWith(RobolectricTestRunner.class)
public class VrPaymentsApiProviderImplTest {
    /**
     * Sends a synchronous transaction (flags 0) and returns the single binder written in the
     * reply. For a call whose reply carries no binder, the result is null. Both parcels are
     * recycled here, so a parcel from request must not be reused after it is passed in.
     */
    private static IBinder call(IBinder binder, String descriptor, int code, Parcel data)
            throws Exception {
        Parcel reply = Parcel.obtain();
        binder.transact(code, data, reply, 0);
        // Rethrows any exception the remote side wrote into the reply, so a failing call fails the
        // test instead of reading a bogus binder.
        reply.readException();
        IBinder result = reply.readStrongBinder();
        reply.recycle();
        data.recycle();
        return result;
    }

    /**
     * The interface token must come first, because the receiving stub checks it before reading any
     * arguments.
     */
    private static Parcel request(String descriptor) {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    @Test
    public void linkClickResultOpensTheLinkOutsideVr() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // The store app creates the service through the provider binder, as loaded into its process.
        Parcel create = request("com.google.vr.libraries.payments.api.IVrPaymentsApiProvider");
        // Wrapped application and activity are passed as binders, followed by three null binders
        // that fill the remaining arguments of the create call.
        create.writeStrongBinder(ObjectWrapper.wrap(app).asBinder());
        create.writeStrongBinder(ObjectWrapper.wrap(activity).asBinder());
        create.writeStrongBinder(null);
        create.writeStrongBinder(null);
        create.writeStrongBinder(null);
        IBinder api = call(new VrPaymentsApiProviderImpl(),
                "com.google.vr.libraries.payments.api.IVrPaymentsApiProvider", 2, create);
        assertNotNull(api);

        // Transaction 2 on the API binder takes no arguments beyond the interface token and
        // returns the activity delegate.
        IBinder delegate = call(api, "com.google.vr.libraries.payments.api.IVrPaymentsApi", 2,
                request("com.google.vr.libraries.payments.api.IVrPaymentsApi"));
        assertNotNull(delegate);

        // Request 1007 is the exit flow of a clicked fallback HTML link.
        Parcel result = request("com.google.vr.libraries.payments.api.IActivityDelegate");
        // Arguments follow the parcelable convention: request code, result code, then 1 as the
        // marker that a non-null Intent follows.
        result.writeInt(1007);
        result.writeInt(Activity.RESULT_OK);
        result.writeInt(1);
        new Intent().putExtra("url", "https://example.com/terms").writeToParcel(result, 0);
        // The result call returns nothing, so the reply holds no binder and call yields null.
        assertNull(call(delegate, "com.google.vr.libraries.payments.api.IActivityDelegate", 3,
                result));

        // The link is opened from the application context, so the started intent is looked up on
        // the application, not on the activity.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://example.com/terms", started.getDataString());
        // Masking isolates the one flag, because other flags may also be set on the intent.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
