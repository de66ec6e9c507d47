// Stand-in for the VR SDK's VrParamsProvider: where the viewer profile, display params, recent
// viewers and user preferences are read and written.
package com.google.vr.cardboard;

import com.google.common.logging.Vr$VREvent$SdkConfigurationParams;
import com.google.vr.sdk.proto.CardboardDevice$DeviceParams;
import com.google.vr.sdk.proto.CardboardDevice$DeviceParamsList;
import com.google.vr.sdk.proto.Display$DisplayParams;
import com.google.vr.sdk.proto.Preferences$UserPrefs;
import com.google.vr.sdk.proto.SdkConfiguration$SdkConfigurationRequest;

public interface VrParamsProvider {
    CardboardDevice$DeviceParams readDeviceParams();

    boolean writeDeviceParams(CardboardDevice$DeviceParams deviceParams);

    Display$DisplayParams readDisplayParams();

    CardboardDevice$DeviceParamsList readRecentHeadsets();

    Preferences$UserPrefs readUserPrefs();

    boolean updateUserPrefs(Preferences$UserPrefs userPrefs);

    Vr$VREvent$SdkConfigurationParams readSdkConfigurationParams(
            SdkConfiguration$SdkConfigurationRequest request);

    void close();
}
