/*
 * Builder for the field-less NewAppFrame message, seeded from its shared DEFAULT_INSTANCE.
 */
package com.google.vr.sdk.proto;


import unnamed.ProtoBuilder;

public final class Analytics$AsyncReprojectionAnalytics$VsyncStatus$NewAppFrame$Builder extends ProtoBuilder implements Analytics$AsyncReprojectionAnalytics$VsyncStatus$NewAppFrameOrBuilder {
    /**
     * Package-private; NewAppFrame's dynamicMethod (case 4) creates instances for newBuilder.
     */
    Analytics$AsyncReprojectionAnalytics$VsyncStatus$NewAppFrame$Builder() {
        super(Analytics$AsyncReprojectionAnalytics$VsyncStatus$NewAppFrame.DEFAULT_INSTANCE);
    }
}
