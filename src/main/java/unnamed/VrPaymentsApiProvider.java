/*
 * Binder interface whose one call builds a payments service from wrappers, a delegate and a
 * callback.
 */
package unnamed;

import android.os.IInterface;

public interface VrPaymentsApiProvider extends IInterface {
    VrPaymentsService createService(IObjectWrapper first, IObjectWrapper second, ActivityDelegate delegate, VrPaymentsCallback callback, IObjectWrapper third);
}
