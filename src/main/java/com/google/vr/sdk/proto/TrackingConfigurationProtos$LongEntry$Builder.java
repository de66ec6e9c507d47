/*
 * Builds a message that holds one repeated list of longs. Reads pass straight to the wrapped
 * message. Each mutator calls copyOnWrite first, then hands the change to the message, which makes
 * its list mutable before writing. Each mutator returns this, so calls can be chained.
 */
package com.google.vr.sdk.proto;

import java.util.Collections;
import java.util.List;

import unnamed.ProtoBuilder;

public final class TrackingConfigurationProtos$LongEntry$Builder extends ProtoBuilder implements TrackingConfigurationProtos$LongEntryOrBuilder {
  /**
   * Starts from the shared default instance, so every change goes through copyOnWrite instead of
   * editing that instance directly.
   */
  TrackingConfigurationProtos$LongEntry$Builder() {
    super(TrackingConfigurationProtos$LongEntry.DEFAULT_INSTANCE);
  }

  @Override
  public final List getValueList() {
    // The list is wrapped read-only, so callers can change it only through the mutators below.
    return Collections.unmodifiableList(((TrackingConfigurationProtos$LongEntry) this.instance).getValueList());
  }

  @Override
  public final int getValueCount() { return ((TrackingConfigurationProtos$LongEntry) this.instance).getValueCount(); }

  @Override
  public final long getValue(int i) {
    return ((TrackingConfigurationProtos$LongEntry) this.instance).getValue(i);
  }

  public final TrackingConfigurationProtos$LongEntry$Builder setValue(int i, long j) {
    copyOnWrite();

    ((TrackingConfigurationProtos$LongEntry) this.instance).setValue(i, j);

    return this;
  }

  public final TrackingConfigurationProtos$LongEntry$Builder addValue(long j) {
    copyOnWrite();

    ((TrackingConfigurationProtos$LongEntry) this.instance).addValue(j);

    return this;
  }

  public final TrackingConfigurationProtos$LongEntry$Builder addAllValue(Iterable iterable) {
    copyOnWrite();

    ((TrackingConfigurationProtos$LongEntry) this.instance).addAllValue(iterable);

    return this;
  }

  /**
   * Replaces the list with a fresh empty one instead of emptying it in place.
   */
  public final TrackingConfigurationProtos$LongEntry$Builder clearValue() {
    copyOnWrite();

    ((TrackingConfigurationProtos$LongEntry) this.instance).clearValue();

    return this;
  }
}
