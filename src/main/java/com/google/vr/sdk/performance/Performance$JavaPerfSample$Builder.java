/*
 * Builds JavaPerfSample messages. Both setters call copyOnWrite, then write the temperature sample
 * into the held instance through static helpers on the message class, because the message's own
 * setters are private.
 */
package com.google.vr.sdk.performance;

import unnamed.ProtoBuilder;

public final class Performance$JavaPerfSample$Builder
    extends ProtoBuilder
    implements Performance$JavaPerfSampleOrBuilder {
  Performance$JavaPerfSample$Builder() {
    super(Performance$JavaPerfSample.DEFAULT_INSTANCE);
  }

  /**
   * A null value makes the message's setter throw NullPointerException.
   */
  public final Performance$JavaPerfSample$Builder setTemperatureSample(
      Performance$JavaPerfSample$TemperatureSample value) {
    copyOnWrite();
    Performance$JavaPerfSample.setTemperatureSampleOf((Performance$JavaPerfSample) instance, value);
    return this;
  }

  /**
   * Stores the result of builder.build() at the time of this call.
   */
  public final Performance$JavaPerfSample$Builder setTemperatureSample(
      Performance$JavaPerfSample$TemperatureSample$Builder value) {
    copyOnWrite();
    Performance$JavaPerfSample.setTemperatureSampleOf((Performance$JavaPerfSample) instance, value);
    return this;
  }
}
