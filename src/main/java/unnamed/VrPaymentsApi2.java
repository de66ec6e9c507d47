/*
 * Binder interface that builds a payments API from wrapped objects, a config and an exit callback.
 */
package unnamed;

import android.os.IInterface;

public interface VrPaymentsApi2 extends IInterface {
	VrPaymentsApi createApi(IObjectWrapper context, IObjectWrapper wrapper, PaymentsConfig paymentsConfig, ExitCallback exitCallback, IObjectWrapper extraWrapper);
}
