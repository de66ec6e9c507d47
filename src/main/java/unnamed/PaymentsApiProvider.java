/*
 * Binder stub for the payments API provider. A transaction with code 2 is unmarshalled into five
 * binder arguments, passed to the subclass's createApi, and the resulting API object is written to
 * the reply. The arguments are read in fixed order: an object wrapper, a second object wrapper, an
 * activity delegate, a payments callback and a third object wrapper. Each may be null.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class PaymentsApiProvider extends BinderStub implements VrPaymentsApi2 {

	public PaymentsApiProvider() {
		super("com.google.vr.libraries.payments.api.IVrPaymentsApiProvider");
	}

	@Override
	protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
		// Code 2 is the only transaction handled here; returning false for any other code tells
		// the caller it was not handled.
		if (code == 2) {
			IBinder binder = data.readStrongBinder();
			IObjectWrapper thirdObject = null;
			IObjectWrapper firstObject;
			if (binder != null) {
				IInterface localInterface = binder.queryLocalInterface("com.google.vr.internal.lullaby.IObjectWrapper");
				// queryLocalInterface returns the object itself when it lives in this process;
				// otherwise a proxy forwards calls over the binder. The same pattern is applied to
				// each argument below.
				firstObject = localInterface instanceof IObjectWrapper ? (IObjectWrapper) localInterface : new ObjectWrapperProxy(binder);
			} else {
				firstObject = null;
			}
			IBinder secondBinder = data.readStrongBinder();
			IObjectWrapper secondObject;
			if (secondBinder != null) {
				IInterface localInterface = secondBinder.queryLocalInterface("com.google.vr.internal.lullaby.IObjectWrapper");
				secondObject = localInterface instanceof IObjectWrapper ? (IObjectWrapper) localInterface : new ObjectWrapperProxy(secondBinder);
			} else {
				secondObject = null;
			}
			IBinder delegateBinder = data.readStrongBinder();
			PaymentsConfig paymentsConfig;
			if (delegateBinder != null) {
				IInterface localInterface = delegateBinder.queryLocalInterface("com.google.vr.libraries.payments.api.IActivityDelegate");
				paymentsConfig = localInterface instanceof PaymentsConfig ? (PaymentsConfig) localInterface : new ActivityDelegateProxy(delegateBinder);
			} else {
				paymentsConfig = null;
			}
			IBinder callbackBinder = data.readStrongBinder();
			ExitCallback exitCallback;
			if (callbackBinder != null) {
				IInterface localInterface = callbackBinder.queryLocalInterface("com.google.vr.libraries.payments.api.IVrPaymentsCallback");
				exitCallback = localInterface instanceof ExitCallback ? (ExitCallback) localInterface : new VrPaymentsCallbackProxy(callbackBinder);
			} else {
				exitCallback = null;
			}
			// thirdObject starts as null, so a null fifth binder leaves it null like the other
			// arguments.
			IBinder thirdBinder = data.readStrongBinder();
			if (thirdBinder != null) {
				IInterface localInterface = thirdBinder.queryLocalInterface("com.google.vr.internal.lullaby.IObjectWrapper");
				if (localInterface instanceof IObjectWrapper) {
					thirdObject = (IObjectWrapper) localInterface;
				} else {
					thirdObject = new ObjectWrapperProxy(thirdBinder);
				}
			}
			VrPaymentsApi vrPaymentsApi = createApi(firstObject, secondObject, paymentsConfig, exitCallback, thirdObject);
			// The no-exception status must precede the returned interface, so the client reads the
			// status first.
			reply.writeNoException();
			ParcelUtils.writeInterface(reply, vrPaymentsApi);
			return true;
		} else {
			return false;
		}
	}
}
