/*
 * Builds tracking configuration holding one optional controller configuration type. Reads go to
 * the wrapped instance, and changes go through copyOnWrite before delegating.
 */
package com.google.vr.sdk.proto;


import unnamed.ProtoBuilder;

public final class Preferences$TrackingConfigurationParams$Builder extends ProtoBuilder implements Preferences$TrackingConfigurationParamsOrBuilder {
    Preferences$TrackingConfigurationParams$Builder() {
        super(Preferences$TrackingConfigurationParams.DEFAULT_INSTANCE);
    }
    @Override
    public final boolean hasControllerConfigType() {
        return ((Preferences$TrackingConfigurationParams) instance).hasControllerConfigType();
    }
    @Override
    public final Preferences$ControllerConfigurationType getControllerConfigType() {
        // Returns GVR_CONTROLLER_CONFIGURATION_UNKNOWN when the stored number has no matching
        // constant, so this getter never returns null.
        return ((Preferences$TrackingConfigurationParams) instance).getControllerConfigType();
    }
    /**
     * A null value throws NullPointerException, because the message calls value.getNumber() before
     * it sets presence bit 0x1, so presence stays unchanged.
     */
    public final Preferences$TrackingConfigurationParams$Builder setControllerConfigType(Preferences$ControllerConfigurationType value) {
        copyOnWrite();
        ((Preferences$TrackingConfigurationParams) instance).setControllerConfigType(value);
        return this;
    }
    /**
     * Clears presence bit 0x1 and stores 0, so hasControllerConfigType then returns false.
     */
    public final Preferences$TrackingConfigurationParams$Builder clearControllerConfigType() {
        copyOnWrite();
        ((Preferences$TrackingConfigurationParams) instance).clearControllerConfigType();
        return this;
    }
}
