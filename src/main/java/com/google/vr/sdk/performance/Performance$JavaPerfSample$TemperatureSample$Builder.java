/*
 * Fills in a TemperatureSample. Each setter calls copyOnWrite, then calls the message's setter,
 * which also marks the field as present in bitField0_, and returns this so calls can chain.
 */
package com.google.vr.sdk.performance;

import unnamed.ProtoBuilder;

/** Builder for TemperatureSamples. */
public final class Performance$JavaPerfSample$TemperatureSample$Builder
    extends ProtoBuilder
    implements Performance$JavaPerfSample$TemperatureSampleOrBuilder {
  Performance$JavaPerfSample$TemperatureSample$Builder() {
    super(Performance$JavaPerfSample$TemperatureSample.DEFAULT_INSTANCE);
  }

  /**
   * Sets bit 0x1 of bitField0_, so a value of 0 is still recorded as set.
   */
  public final Performance$JavaPerfSample$TemperatureSample$Builder setTimestampMs(long value) {
    copyOnWrite();
    ((Performance$JavaPerfSample$TemperatureSample) instance).setTimestampMs(value);
    return this;
  }

  /**
   * Sets bit 0x2, which is separate from the timestamp's bit.
   */
  public final Performance$JavaPerfSample$TemperatureSample$Builder setDegreesFromThermalShutdown(
      float value) {
    copyOnWrite();
    ((Performance$JavaPerfSample$TemperatureSample) instance).setDegreesFromThermalShutdown(value);
    return this;
  }
}
