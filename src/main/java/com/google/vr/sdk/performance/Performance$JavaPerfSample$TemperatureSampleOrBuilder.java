/*
 * Common type of TemperatureSample and its builder; it adds no members of its own.
 */
package com.google.vr.sdk.performance;

import unnamed.MessageLiteOrBuilder;

public interface Performance$JavaPerfSample$TemperatureSampleOrBuilder
    extends MessageLiteOrBuilder {}
