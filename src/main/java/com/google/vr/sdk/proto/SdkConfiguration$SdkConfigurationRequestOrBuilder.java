/*
 * Read-only view shared by the request message and its builder: presence checks and getters for
 * the SDK version string, its UTF-8 bytes, and the requested params.
 */
package com.google.vr.sdk.proto;

import com.google.common.logging.Vr$VREvent$SdkConfigurationParams;

import unnamed.ByteString;
import unnamed.MessageLiteOrBuilder;

public interface SdkConfiguration$SdkConfigurationRequestOrBuilder extends MessageLiteOrBuilder {
    Vr$VREvent$SdkConfigurationParams getRequestedParams();

    String getSdkVersion();

    ByteString getSdkVersionBytes();

    boolean hasRequestedParams();

    boolean hasSdkVersion();
}
