/*
 * Builder for a message with no fields; it only wraps the default instance and adds no setters.
 */
package com.google.vr.sdk.proto;


import unnamed.ProtoBuilder;

public final class Session$RecenteredState$Builder extends ProtoBuilder implements Session$RecenteredStateOrBuilder {
    Session$RecenteredState$Builder() {
        super(Session$RecenteredState.DEFAULT_INSTANCE);
    }
}
