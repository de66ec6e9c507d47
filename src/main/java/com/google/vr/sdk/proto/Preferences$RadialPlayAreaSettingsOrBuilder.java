/*
 * Read access to the optional radius, shared by the message and its builder.
 */
package com.google.vr.sdk.proto;

import unnamed.MessageLiteOrBuilder;

public interface Preferences$RadialPlayAreaSettingsOrBuilder extends MessageLiteOrBuilder {
    boolean hasRadius();
    float getRadius();
}
