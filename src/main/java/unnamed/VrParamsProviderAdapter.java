/*
 * Adapts a `VrParamsProvider` to the `DeviceParamsSource` type by holding it in a package-visible
 * field.
 */
package unnamed;

import com.google.vr.cardboard.VrParamsProvider;

final class VrParamsProviderAdapter implements DeviceParamsSource {
    final VrParamsProvider paramsProvider;

    public VrParamsProviderAdapter(VrParamsProvider paramsProvider2) {
        this.paramsProvider = paramsProvider2;
    }
}
