/*
 * Common type of JavaPerfSample and its builder; it adds no members beyond MessageLiteOrBuilder.
 */
package com.google.vr.sdk.performance;

import unnamed.MessageLiteOrBuilder;

public interface Performance$JavaPerfSampleOrBuilder
    extends MessageLiteOrBuilder {}
