package com.google.vr.sdk.performance;

import unnamed.csj;

/**
 * Declares no members; both TemperatureSample and its builder implement it.
 */
public interface Performance$JavaPerfSample$TemperatureSampleOrBuilder
    extends csj {}
