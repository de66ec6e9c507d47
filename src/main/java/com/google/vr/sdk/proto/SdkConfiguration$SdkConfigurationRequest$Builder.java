/*
 * Mutable builder for the SDK configuration request message. Its getters read straight from the
 * message held in instance. Every setter, clearer and merger first calls copyOnWrite, then applies
 * the change to that message through its package-level or access$ methods, and returns this so
 * calls can be chained.
 */
package com.google.vr.sdk.proto;

import com.google.common.logging.Vr$VREvent$SdkConfigurationParams;
import com.google.common.logging.Vr$VREvent$SdkConfigurationParams$Builder;

import unnamed.ByteString;
import unnamed.ProtoBuilder;

public final class SdkConfiguration$SdkConfigurationRequest$Builder extends ProtoBuilder
        implements SdkConfiguration$SdkConfigurationRequestOrBuilder {
    /**
     * Seeds the builder with the message's default instance; every mutator below runs copyOnWrite
     * before writing to instance.
     */
    SdkConfiguration$SdkConfigurationRequest$Builder() {
        super(SdkConfiguration$SdkConfigurationRequest.DEFAULT_INSTANCE);
    }

    @Override
    public final boolean hasSdkVersion() {
        return ((SdkConfiguration$SdkConfigurationRequest) instance).hasSdkVersion();
    }

    @Override
    public final String getSdkVersion() {
        return ((SdkConfiguration$SdkConfigurationRequest) instance).getSdkVersion();
    }

    @Override
    public final ByteString getSdkVersionBytes() {
        return ((SdkConfiguration$SdkConfigurationRequest) instance).getSdkVersionBytes();
    }

    /**
     * The message throws NullPointerException on a null str, after copyOnWrite has already run;
     * otherwise it stores the string and sets bit 1 of bitField0_.
     */
    public final SdkConfiguration$SdkConfigurationRequest$Builder setSdkVersion(String str) {
        copyOnWrite();
        ((SdkConfiguration$SdkConfigurationRequest) instance).setSdkVersion(str);
        return this;
    }

    /**
     * Drops bit 1 and puts back the default instance's version string rather than null.
     */
    public final SdkConfiguration$SdkConfigurationRequest$Builder clearSdkVersion() {
        copyOnWrite();
        ((SdkConfiguration$SdkConfigurationRequest) instance).clearSdkVersion();
        return this;
    }

    /**
     * The bytes are decoded as UTF-8 before storing, and bit 1 is set; null throws
     * NullPointerException.
     */
    public final SdkConfiguration$SdkConfigurationRequest$Builder setSdkVersionBytes(
            ByteString byteString) {
        copyOnWrite();
        ((SdkConfiguration$SdkConfigurationRequest) instance).setSdkVersionBytes(byteString);
        return this;
    }

    /**
     * True only after a set or merge of params, which set bit 2 of the message's bitField0_.
     */
    @Override
    public final boolean hasRequestedParams() {
        return ((SdkConfiguration$SdkConfigurationRequest) instance).hasRequestedParams();
    }

    @Override
    public final Vr$VREvent$SdkConfigurationParams getRequestedParams() {
        return ((SdkConfiguration$SdkConfigurationRequest) instance).getRequestedParams();
    }

    /**
     * Goes through access$400 because the message's setter is private; null throws
     * NullPointerException.
     */
    public final SdkConfiguration$SdkConfigurationRequest$Builder setRequestedParams(
            Vr$VREvent$SdkConfigurationParams vr$VREvent$SdkConfigurationParams) {
        copyOnWrite();
        SdkConfiguration$SdkConfigurationRequest.access$400(
                (SdkConfiguration$SdkConfigurationRequest) instance,
                vr$VREvent$SdkConfigurationParams);
        return this;
    }

    /**
     * Calls build on the given params builder through access$500, stores the result and sets bit
     * 2.
     */
    public final SdkConfiguration$SdkConfigurationRequest$Builder setRequestedParams(
            Vr$VREvent$SdkConfigurationParams$Builder vr$VREvent$SdkConfigurationParams$Builder) {
        copyOnWrite();
        SdkConfiguration$SdkConfigurationRequest.access$500(
                (SdkConfiguration$SdkConfigurationRequest) instance,
                vr$VREvent$SdkConfigurationParams$Builder);
        return this;
    }

    /**
     * If no params are held, or the held value is the params default instance, the argument
     * replaces it; otherwise the two are combined with mergeFrom and buildPartial. Null throws
     * NullPointerException.
     */
    public final SdkConfiguration$SdkConfigurationRequest$Builder mergeRequestedParams(
            Vr$VREvent$SdkConfigurationParams vr$VREvent$SdkConfigurationParams) {
        copyOnWrite();
        ((SdkConfiguration$SdkConfigurationRequest) instance).mergeRequestedParams(
                vr$VREvent$SdkConfigurationParams);
        return this;
    }

    /**
     * Nulls the held params and drops bit 2, so getRequestedParams then returns the params default
     * instance.
     */
    public final SdkConfiguration$SdkConfigurationRequest$Builder clearRequestedParams() {
        copyOnWrite();
        ((SdkConfiguration$SdkConfigurationRequest) instance).clearRequestedParams();
        return this;
    }
}
