package com.google.vr.sdk.proto;

import com.google.common.logging.Vr$VREvent$SdkConfigurationParams;

import unnamed.cra;
import unnamed.cug;

/**
 * Read view shared by the message and its builder. The builder forwards each call to its current
 * instance.
 */
public interface SdkConfiguration$SdkConfigurationRequestOrBuilder extends cug {
    Vr$VREvent$SdkConfigurationParams getRequestedParams();

    String getSdkVersion();

    cra getSdkVersionBytes();

    boolean hasRequestedParams();

    boolean hasSdkVersion();
}
