/*
 * Builds a message that holds one repeated list of strings. Reads go to the wrapped message. Each
 * mutator calls copyOnWrite before the message edits its list, and returns this for chaining.
 */
package com.google.vr.sdk.proto;

import java.util.Collections;
import java.util.List;

import unnamed.ByteString;
import unnamed.ProtoBuilder;

public final class TrackingConfigurationProtos$StringEntry$Builder extends ProtoBuilder implements TrackingConfigurationProtos$StringEntryOrBuilder {
  TrackingConfigurationProtos$StringEntry$Builder() {
    super(TrackingConfigurationProtos$StringEntry.DEFAULT_INSTANCE);
  }

  @Override
  public final List getValueList() {
    // The read-only wrapper keeps all changes on the mutators, which reject null strings.
    return Collections.unmodifiableList(((TrackingConfigurationProtos$StringEntry) this.instance).getValueList());
  }

  @Override
  public final int getValueCount() { return ((TrackingConfigurationProtos$StringEntry) this.instance).getValueCount(); }

  @Override
  public final String getValue(int i) {
    return ((TrackingConfigurationProtos$StringEntry) this.instance).getValue(i);
  }

  /**
   * Encodes the stored string as UTF-8 anew on each call; if index 0 holds "ab", the result is two
   * bytes.
   */
  @Override
  public final ByteString getValueBytes(int i) {
    return ((TrackingConfigurationProtos$StringEntry) this.instance).getValueBytes(i);
  }

  /**
   * A null str makes the message throw NullPointerException before it touches the list, so the
   * list stays unchanged.
   */
  public final TrackingConfigurationProtos$StringEntry$Builder setValue(int i, String str) {
    copyOnWrite();

    ((TrackingConfigurationProtos$StringEntry) this.instance).setValue(i, str);

    return this;
  }

  public final TrackingConfigurationProtos$StringEntry$Builder addValue(String str) {
    copyOnWrite();

    ((TrackingConfigurationProtos$StringEntry) this.instance).addValue(str);

    return this;
  }

  public final TrackingConfigurationProtos$StringEntry$Builder addAllValue(Iterable iterable) {
    copyOnWrite();

    ((TrackingConfigurationProtos$StringEntry) this.instance).addAllValue(iterable);

    return this;
  }

  public final TrackingConfigurationProtos$StringEntry$Builder clearValue() {
    copyOnWrite();

    ((TrackingConfigurationProtos$StringEntry) this.instance).clearValue();

    return this;
  }

  /**
   * Decodes the bytes as UTF-8 and stores the resulting string, so getValueBytes later re-encodes
   * it instead of returning these same bytes; null throws NullPointerException.
   */
  public final TrackingConfigurationProtos$StringEntry$Builder addValueBytes(ByteString craVar) {
    copyOnWrite();

    ((TrackingConfigurationProtos$StringEntry) this.instance).addValueBytes(craVar);

    return this;
  }
}
