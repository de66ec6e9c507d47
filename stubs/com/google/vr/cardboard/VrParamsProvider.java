// Stand-in for the VR SDK's VrParamsProvider: where the viewer profile, phone params and user
// preferences are read and written.
package com.google.vr.cardboard;

import com.google.common.logging.nano.SdkConfigurationParams;
import com.google.vrtoolkit.cardboard.proto.nano.CardboardDevice$DeviceParams;
import com.google.vrtoolkit.cardboard.proto.nano.Phone$PhoneParams;
import com.google.vrtoolkit.cardboard.proto.nano.Preferences$UserPrefs;

import unnamed.LogEventMessage;

public interface VrParamsProvider {
    CardboardDevice$DeviceParams readDeviceParams();

    boolean writeDeviceParams(CardboardDevice$DeviceParams deviceParams);

    Phone$PhoneParams readPhoneParams();

    Preferences$UserPrefs readUserPrefs();

    boolean updateUserPrefs(Preferences$UserPrefs userPrefs);

    SdkConfigurationParams readSdkConfigurationParams(LogEventMessage request);

    void close();
}
