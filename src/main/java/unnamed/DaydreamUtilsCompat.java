/*
 * Exposes the DaydreamUtilsWrapper behaviour unchanged under this package's class name.
 */
package unnamed;

import com.google.vr.ndk.base.DaydreamUtilsWrapper;

public final class DaydreamUtilsCompat extends DaydreamUtilsWrapper {

}
