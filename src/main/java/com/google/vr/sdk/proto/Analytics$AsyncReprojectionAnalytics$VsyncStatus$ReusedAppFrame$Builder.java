/*
 * Builder for the field-less ReusedAppFrame message, seeded from its shared DEFAULT_INSTANCE.
 */
package com.google.vr.sdk.proto;


import unnamed.ProtoBuilder;

public final class Analytics$AsyncReprojectionAnalytics$VsyncStatus$ReusedAppFrame$Builder extends ProtoBuilder implements Analytics$AsyncReprojectionAnalytics$VsyncStatus$ReusedAppFrameOrBuilder {
    /**
     * Package-private; ReusedAppFrame's dynamicMethod (case 4) creates instances for newBuilder.
     */
    Analytics$AsyncReprojectionAnalytics$VsyncStatus$ReusedAppFrame$Builder() {
        super(Analytics$AsyncReprojectionAnalytics$VsyncStatus$ReusedAppFrame.DEFAULT_INSTANCE);
    }
}
