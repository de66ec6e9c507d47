// Stand-in for the lite form of the maker's VR logging proto (com.google.common.logging), which may
// not be fetched. It declares no fields of its own: whatever it is parsed from is kept as unknown
// fields and written back unchanged.
package com.google.common.logging;


import unnamed.ProtoBuilder;

public final class Vr$VREvent$SdkConfigurationParams$Builder extends ProtoBuilder implements Vr$VREvent$SdkConfigurationParamsOrBuilder {
    Vr$VREvent$SdkConfigurationParams$Builder() {
        super(Vr$VREvent$SdkConfigurationParams.DEFAULT_INSTANCE);
    }
}
