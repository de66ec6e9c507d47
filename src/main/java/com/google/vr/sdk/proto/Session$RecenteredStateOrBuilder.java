/*
 * Adds no accessors to MessageLiteOrBuilder, so it serves only as a type.
 */
package com.google.vr.sdk.proto;

import unnamed.MessageLiteOrBuilder;

public interface Session$RecenteredStateOrBuilder extends MessageLiteOrBuilder {
}
