package com.google.vr.sdk.proto;

import com.google.common.logging.Vr$VREvent$SdkConfigurationParams;
import com.google.common.logging.Vr$VREvent$SdkConfigurationParams$Builder;

import java.io.InputStream;
import java.nio.ByteBuffer;

import unnamed.ByteString;
import unnamed.CodedInputStream;
import unnamed.ExtensionRegistryLite;
import unnamed.GeneratedMessageLite;
import unnamed.DefaultInstanceBasedParser;
import unnamed.MethodToInvoke;
import unnamed.Parser;

public final class SdkConfiguration$SdkConfigurationRequest extends GeneratedMessageLite
        implements SdkConfiguration$SdkConfigurationRequestOrBuilder {
    public static final SdkConfiguration$SdkConfigurationRequest DEFAULT_INSTANCE;
    public static volatile Parser PARSER = null;
    public static final int REQUESTED_PARAMS_FIELD_NUMBER = 2;
    public static final int SDK_VERSION_FIELD_NUMBER = 1;
    public int bitField0_;
    public String sdkVersion_ = "";
    public Vr$VREvent$SdkConfigurationParams requestedParams_;

    static {
        SdkConfiguration$SdkConfigurationRequest sdkConfiguration$SdkConfigurationRequest = new
                SdkConfiguration$SdkConfigurationRequest();
        DEFAULT_INSTANCE = sdkConfiguration$SdkConfigurationRequest;
        GeneratedMessageLite.registerDefaultInstance(
                SdkConfiguration$SdkConfigurationRequest.class, sdkConfiguration$SdkConfigurationRequest);
    }

    private SdkConfiguration$SdkConfigurationRequest() {
    }

    @Override
    public final boolean hasSdkVersion() {
        return (this.bitField0_ & 1) != 0;
    }

    @Override
    public final String getSdkVersion() {
        return this.sdkVersion_;
    }

    @Override
    public final ByteString getSdkVersionBytes() {
        return ByteString.copyFromUtf8(this.sdkVersion_);
    }

    final void setSdkVersion(String str) {
        if (str != null) {
            this.bitField0_ |= 1;
            this.sdkVersion_ = str;
            return;
        }
        throw new NullPointerException();
    }

    final void clearSdkVersion() {
        this.bitField0_ &= -2;
        this.sdkVersion_ = getDefaultInstance().getSdkVersion();
    }

    final void setSdkVersionBytes(ByteString byteString) {
        if (byteString != null) {
            this.bitField0_ |= 1;
            this.sdkVersion_ = byteString.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    @Override
    public final boolean hasRequestedParams() {
        return (this.bitField0_ & 2) != 0;
    }

    @Override
    public final Vr$VREvent$SdkConfigurationParams getRequestedParams() {
        Vr$VREvent$SdkConfigurationParams vr$VREvent$SdkConfigurationParams = this.requestedParams_;
        return vr$VREvent$SdkConfigurationParams == null ?
                Vr$VREvent$SdkConfigurationParams.getDefaultInstance() :
                vr$VREvent$SdkConfigurationParams;
    }

    private final void setRequestedParams(
            Vr$VREvent$SdkConfigurationParams vr$VREvent$SdkConfigurationParams) {
        if (vr$VREvent$SdkConfigurationParams != null) {
            this.requestedParams_ = vr$VREvent$SdkConfigurationParams;
            this.bitField0_ |= 2;
            return;
        }
        throw new NullPointerException();
    }

    private final void setRequestedParams(
            Vr$VREvent$SdkConfigurationParams$Builder vr$VREvent$SdkConfigurationParams$Builder) {
        this.requestedParams_ = (Vr$VREvent$SdkConfigurationParams) vr$VREvent$SdkConfigurationParams$Builder
                .build();
        this.bitField0_ |= 2;
    }

    final void mergeRequestedParams(
            Vr$VREvent$SdkConfigurationParams vr$VREvent$SdkConfigurationParams) {
        if (vr$VREvent$SdkConfigurationParams != null) {
            Vr$VREvent$SdkConfigurationParams vr$VREvent$SdkConfigurationParams2 = this.requestedParams_;
            if (vr$VREvent$SdkConfigurationParams2 == null ||
                    vr$VREvent$SdkConfigurationParams2 ==
                            Vr$VREvent$SdkConfigurationParams.getDefaultInstance()) {
                this.requestedParams_ = vr$VREvent$SdkConfigurationParams;
            } else {
                this.requestedParams_ =
                        (Vr$VREvent$SdkConfigurationParams) ((Vr$VREvent$SdkConfigurationParams$Builder)
                                Vr$VREvent$SdkConfigurationParams
                                        .newBuilder(this.requestedParams_)
                                        .mergeFrom(vr$VREvent$SdkConfigurationParams)
                        )
                                .buildPartial();
            }
            this.bitField0_ |= 2;
            return;
        }
        throw new NullPointerException();
    }

    final void clearRequestedParams() {
        this.requestedParams_ = null;
        this.bitField0_ &= -3;
    }

    public static SdkConfiguration$SdkConfigurationRequest parseFrom(ByteBuffer byteBuffer) {
        return (SdkConfiguration$SdkConfigurationRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,
                byteBuffer);
    }

    public static SdkConfiguration$SdkConfigurationRequest parseFrom(
            ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) {
        return (SdkConfiguration$SdkConfigurationRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,
                byteBuffer, extensionRegistry);
    }

    public static SdkConfiguration$SdkConfigurationRequest parseFrom(ByteString byteString) {
        return (SdkConfiguration$SdkConfigurationRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,
                byteString);
    }

    public static SdkConfiguration$SdkConfigurationRequest parseFrom(
            ByteString byteString, ExtensionRegistryLite extensionRegistry) {
        return (SdkConfiguration$SdkConfigurationRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,
                byteString, extensionRegistry);
    }

    public static SdkConfiguration$SdkConfigurationRequest parseFrom(byte[] bArr) {
        return (SdkConfiguration$SdkConfigurationRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,
                bArr);
    }

    public static SdkConfiguration$SdkConfigurationRequest parseFrom(
            byte[] bArr, ExtensionRegistryLite extensionRegistry) {
        return (SdkConfiguration$SdkConfigurationRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,
                bArr, extensionRegistry);
    }

    public static SdkConfiguration$SdkConfigurationRequest parseFrom(InputStream inputStream) {
        return (SdkConfiguration$SdkConfigurationRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,
                inputStream);
    }

    public static SdkConfiguration$SdkConfigurationRequest parseFrom(
            InputStream inputStream, ExtensionRegistryLite extensionRegistry) {
        return (SdkConfiguration$SdkConfigurationRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,
                inputStream, extensionRegistry);
    }

    public static SdkConfiguration$SdkConfigurationRequest parseDelimitedFrom(InputStream inputStream) {
        return (SdkConfiguration$SdkConfigurationRequest) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static SdkConfiguration$SdkConfigurationRequest parseDelimitedFrom(
            InputStream inputStream, ExtensionRegistryLite extensionRegistry) {
        return (SdkConfiguration$SdkConfigurationRequest) parseDelimitedFrom(DEFAULT_INSTANCE,
                inputStream, extensionRegistry);
    }

    public static SdkConfiguration$SdkConfigurationRequest parseFrom(CodedInputStream codedInput) {
        return (SdkConfiguration$SdkConfigurationRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,
                codedInput);
    }

    public static SdkConfiguration$SdkConfigurationRequest parseFrom(
            CodedInputStream codedInput, ExtensionRegistryLite extensionRegistry) {
        return (SdkConfiguration$SdkConfigurationRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,
                codedInput, extensionRegistry);
    }

    public static SdkConfiguration$SdkConfigurationRequest$Builder newBuilder() {
        return (SdkConfiguration$SdkConfigurationRequest$Builder)
                DEFAULT_INSTANCE.createBuilder();
    }

    public static SdkConfiguration$SdkConfigurationRequest$Builder newBuilder(
            SdkConfiguration$SdkConfigurationRequest sdkConfiguration$SdkConfigurationRequest) {
        return (SdkConfiguration$SdkConfigurationRequest$Builder)
                DEFAULT_INSTANCE.createBuilder(sdkConfiguration$SdkConfigurationRequest);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke methodKind, Object obj, Object obj2) {
        switch (methodKind.ordinal()) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0002\0\u0001\u0001\u0002\u0002\0\0\0\u0001\b\0\u0002\t\u0001", new Object[]{"bitField0_", "sdkVersion_", "requestedParams_"});
            case 3:
                return new SdkConfiguration$SdkConfigurationRequest();
            case 4:
                return new SdkConfiguration$SdkConfigurationRequest$Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (SdkConfiguration$SdkConfigurationRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static SdkConfiguration$SdkConfigurationRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    // Lets the builder reach the private setters.
    static void access$400(SdkConfiguration$SdkConfigurationRequest request,
            Vr$VREvent$SdkConfigurationParams vr$VREvent$SdkConfigurationParams) {
        request.setRequestedParams(vr$VREvent$SdkConfigurationParams);
    }

    static void access$500(SdkConfiguration$SdkConfigurationRequest request,
            Vr$VREvent$SdkConfigurationParams$Builder vr$VREvent$SdkConfigurationParams$Builder) {
        request.setRequestedParams(vr$VREvent$SdkConfigurationParams$Builder);
    }
}
