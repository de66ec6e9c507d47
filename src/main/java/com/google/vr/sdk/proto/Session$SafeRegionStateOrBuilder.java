/*
 * Read accessors shared by the safe-region state message and its builder.
 */
package com.google.vr.sdk.proto;

import unnamed.MessageLiteOrBuilder;

public interface Session$SafeRegionStateOrBuilder extends MessageLiteOrBuilder {
    long getCounter();

    boolean getInside();

    boolean hasCounter();

    boolean hasInside();
}
