/*
 * Read-only contract for one optional enum field: a presence check plus its value.
 */
package com.google.vr.sdk.proto;

import unnamed.MessageLiteOrBuilder;

public interface Preferences$TrackingConfigurationParamsOrBuilder extends MessageLiteOrBuilder {
    boolean hasControllerConfigType();
    Preferences$ControllerConfigurationType getControllerConfigType();
}
