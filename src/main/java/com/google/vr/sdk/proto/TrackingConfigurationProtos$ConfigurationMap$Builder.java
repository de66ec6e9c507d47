/*
 * Builds a ConfigurationMap made of seven string-keyed maps of entry messages: int, long, float,
 * double, string, bool and bytes entries. The builder's state lives in the inherited instance
 * field, which starts as the message's DEFAULT_INSTANCE. Each map gets the same set of operations:
 * a count, a contains check, a read-only view, and lookups that either fall back to a default or
 * throw. Each map also has clear, remove, put and putAll mutators that return this for chaining.
 * Reads query the instance's map directly, while every mutator first calls copyOnWrite() and only
 * then edits the map returned by getMutable…Map(). Every method taking a single key rejects a null
 * key with NullPointerException.
 */
package com.google.vr.sdk.proto;

import java.util.Collections;
import java.util.Map;

import unnamed.ProtoBuilder;

/**
 * Builder for a configuration map holding int, long, float, double, string,
 * bool and bytes entries keyed by name.
 */
public final class TrackingConfigurationProtos$ConfigurationMap$Builder
    extends ProtoBuilder
    implements TrackingConfigurationProtos$ConfigurationMapOrBuilder {
  /**
   * The constructor is package-private, so builders are created only by code in this package.
   * Passing DEFAULT_INSTANCE to the superclass means a fresh builder starts from the default
   * message's seven maps.
   */
  TrackingConfigurationProtos$ConfigurationMap$Builder() {
    super(TrackingConfigurationProtos$ConfigurationMap.DEFAULT_INSTANCE);
  }

  /**
   * Returns the size of the instance's int map, so it counts distinct keys. Because Map.put
   * replaces, putIntValues("a", x) followed by putIntValues("a", y) leaves one "a" entry, not two.
   */
  @Override
  public final int getIntValuesCount() {
    return ((TrackingConfigurationProtos$ConfigurationMap) this.instance).getIntValuesMap().size();
  }
  /**
   * A null key is rejected explicitly rather than passed to containsKey, whose null handling the
   * Map contract leaves to each implementation. This gives reads the same null rule as the
   * mutators.
   */
  @Override
  public final boolean containsIntValues(
      String key) {
    if (key == null) throw new NullPointerException();
    return ((TrackingConfigurationProtos$ConfigurationMap) this.instance).getIntValuesMap().containsKey(key);
  }

  /**
   * Calls copyOnWrite() before clearing, so the edit goes to the map from getMutableIntValuesMap()
   * and not to the read path. Clearing a map that is already empty still makes that call.
   */
  public final TrackingConfigurationProtos$ConfigurationMap$Builder clearIntValues() {
    copyOnWrite();
    ((TrackingConfigurationProtos$ConfigurationMap) this.instance).getMutableIntValuesMap().clear();
    return this;
  }

  /**
   * The null check comes before copyOnWrite(), so a null key throws without touching the builder.
   * Removing an absent key is a no-op under Map.remove, yet copyOnWrite() still runs.
   */
  public final TrackingConfigurationProtos$ConfigurationMap$Builder removeIntValues(
      String key) {
    if (key == null) throw new NullPointerException();
    copyOnWrite();
    ((TrackingConfigurationProtos$ConfigurationMap) this.instance).getMutableIntValuesMap().remove(key);
    return this;
  }

  /**
   * Returns exactly what getIntValuesMap() returns, so it has the same read-only view behaviour.
   */
  @Override
  @Deprecated
  public final Map<String, TrackingConfigurationProtos$IntEntry> getIntValues() {
    return getIntValuesMap();
  }
  /**
   * Wraps the instance's map in Collections.unmodifiableMap, so a put, remove or clear through the
   * result throws UnsupportedOperationException. Changes must go through the builder's mutators,
   * which call copyOnWrite() first.
   */
  @Override
  public final Map<String, TrackingConfigurationProtos$IntEntry> getIntValuesMap() {
    return Collections.unmodifiableMap(
        ((TrackingConfigurationProtos$ConfigurationMap) this.instance).getIntValuesMap());
  }

  /**
   * Checks containsKey before get, so the present/absent decision rests on the key and not on
   * whether get returns null. With only "a" stored, a lookup of "b" with default d returns d
   * unchanged. defaultValue is not checked, so a null default comes back as null.
   */
  @Override
  public final TrackingConfigurationProtos$IntEntry getIntValuesOrDefault(
      String key,
      TrackingConfigurationProtos$IntEntry defaultValue) {
    if (key == null) throw new NullPointerException();
    Map<String, TrackingConfigurationProtos$IntEntry> map = ((TrackingConfigurationProtos$ConfigurationMap) this.instance).getIntValuesMap();
    if (map.containsKey(key)) {
      return map.get(key);
    } else {
      return defaultValue;
    }
  }

  /**
   * The strict lookup: a null key raises NullPointerException first, and a missing key raises an
   * IllegalArgumentException with no message. With only "a" stored, getIntValuesOrThrow("a")
   * returns its entry and getIntValuesOrThrow("b") throws.
   */
  @Override
  public final TrackingConfigurationProtos$IntEntry getIntValuesOrThrow(
      String key) {
    if (key == null) throw new NullPointerException();
    Map<String, TrackingConfigurationProtos$IntEntry> map = ((TrackingConfigurationProtos$ConfigurationMap) this.instance).getIntValuesMap();
    if (!map.containsKey(key)) {
      throw new IllegalArgumentException();
    } else {
      return map.get(key);
    }
  }

  /**
   * Both arguments are checked before copyOnWrite(), so a null key or value throws and leaves the
   * builder as it was. Otherwise the entry replaces any earlier one stored under an equal key.
   */
  public final TrackingConfigurationProtos$ConfigurationMap$Builder putIntValues(
      String key,
      TrackingConfigurationProtos$IntEntry value) {
    if (key == null) throw new NullPointerException();
    if (value == null) throw new NullPointerException();
    copyOnWrite();
    ((TrackingConfigurationProtos$ConfigurationMap) this.instance).getMutableIntValuesMap().put(key, value);
    return this;
  }

  /**
   * Runs copyOnWrite() once for the whole batch, then merges values with Map.putAll. For a map
   * holding {"a":x}, putting {"a":y,"b":z} leaves {"a":y,"b":z}.
   */
  public final TrackingConfigurationProtos$ConfigurationMap$Builder putAllIntValues(
      Map<String, TrackingConfigurationProtos$IntEntry> values) {
    copyOnWrite();
    ((TrackingConfigurationProtos$ConfigurationMap) this.instance).getMutableIntValuesMap().putAll(values);
    return this;
  }

  /**
   * The long-entry counterpart of the int accessors. Reads go to the instance's getLongValuesMap()
   * without calling copyOnWrite().
   */
  @Override
  public final int getLongValuesCount() {
    return ((TrackingConfigurationProtos$ConfigurationMap) this.instance).getLongValuesMap().size();
  }
  @Override
  public final boolean containsLongValues(
      String key) {
    if (key == null) throw new NullPointerException();
    return ((TrackingConfigurationProtos$ConfigurationMap) this.instance).getLongValuesMap().containsKey(key);
  }

  /**
   * Touches only the map returned by getMutableLongValuesMap(), after copyOnWrite() has run.
   */
  public final TrackingConfigurationProtos$ConfigurationMap$Builder clearLongValues() {
    copyOnWrite();
    ((TrackingConfigurationProtos$ConfigurationMap) this.instance).getMutableLongValuesMap().clear();
    return this;
  }

  public final TrackingConfigurationProtos$ConfigurationMap$Builder removeLongValues(
      String key) {
    if (key == null) throw new NullPointerException();
    copyOnWrite();
    ((TrackingConfigurationProtos$ConfigurationMap) this.instance).getMutableLongValuesMap().remove(key);
    return this;
  }

  @Override
  @Deprecated
  public final Map<String, TrackingConfigurationProtos$LongEntry> getLongValues() {
    return getLongValuesMap();
  }
  @Override
  public final Map<String, TrackingConfigurationProtos$LongEntry> getLongValuesMap() {
    return Collections.unmodifiableMap(
        ((TrackingConfigurationProtos$ConfigurationMap) this.instance).getLongValuesMap());
  }

  /**
   * Returns the stored LongEntry when the key is present, otherwise defaultValue. An empty long
   * map yields defaultValue for every non-null key.
   */
  @Override
  public final TrackingConfigurationProtos$LongEntry getLongValuesOrDefault(
      String key,
      TrackingConfigurationProtos$LongEntry defaultValue) {
    if (key == null) throw new NullPointerException();
    Map<String, TrackingConfigurationProtos$LongEntry> map = ((TrackingConfigurationProtos$ConfigurationMap) this.instance).getLongValuesMap();
    if (map.containsKey(key)) {
      return map.get(key);
    } else {
      return defaultValue;
    }
  }

  @Override
  public final TrackingConfigurationProtos$LongEntry getLongValuesOrThrow(
      String key) {
    if (key == null) throw new NullPointerException();
    Map<String, TrackingConfigurationProtos$LongEntry> map = ((TrackingConfigurationProtos$ConfigurationMap) this.instance).getLongValuesMap();
    if (!map.containsKey(key)) {
      throw new IllegalArgumentException();
    } else {
      return map.get(key);
    }
  }

  /**
   * The value must be a LongEntry message, not a raw long. A null entry is refused with
   * NullPointerException before copyOnWrite() runs.
   */
  public final TrackingConfigurationProtos$ConfigurationMap$Builder putLongValues(
      String key,
      TrackingConfigurationProtos$LongEntry value) {
    if (key == null) throw new NullPointerException();
    if (value == null) throw new NullPointerException();
    copyOnWrite();
    ((TrackingConfigurationProtos$ConfigurationMap) this.instance).getMutableLongValuesMap().put(key, value);
    return this;
  }

  public final TrackingConfigurationProtos$ConfigurationMap$Builder putAllLongValues(
      Map<String, TrackingConfigurationProtos$LongEntry> values) {
    copyOnWrite();
    ((TrackingConfigurationProtos$ConfigurationMap) this.instance).getMutableLongValuesMap().putAll(values);
    return this;
  }

  /**
   * The float-entry accessors read the instance's getFloatValuesMap() as it is at call time and
   * never call copyOnWrite().
   */
  @Override
  public final int getFloatValuesCount() {
    return ((TrackingConfigurationProtos$ConfigurationMap) this.instance).getFloatValuesMap().size();
  }
  @Override
  public final boolean containsFloatValues(
      String key) {
    if (key == null) throw new NullPointerException();
    return ((TrackingConfigurationProtos$ConfigurationMap) this.instance).getFloatValuesMap().containsKey(key);
  }

  /**
   * Once the map is cleared, getFloatValuesOrThrow throws IllegalArgumentException for every key
   * until a new float entry is put.
   */
  public final TrackingConfigurationProtos$ConfigurationMap$Builder clearFloatValues() {
    copyOnWrite();
    ((TrackingConfigurationProtos$ConfigurationMap) this.instance).getMutableFloatValuesMap().clear();
    return this;
  }

  public final TrackingConfigurationProtos$ConfigurationMap$Builder removeFloatValues(
      String key) {
    if (key == null) throw new NullPointerException();
    copyOnWrite();
    ((TrackingConfigurationProtos$ConfigurationMap) this.instance).getMutableFloatValuesMap().remove(key);
    return this;
  }

  @Override
  @Deprecated
  public final Map<String, TrackingConfigurationProtos$FloatEntry> getFloatValues() {
    return getFloatValuesMap();
  }
  @Override
  public final Map<String, TrackingConfigurationProtos$FloatEntry> getFloatValuesMap() {
    return Collections.unmodifiableMap(
        ((TrackingConfigurationProtos$ConfigurationMap) this.instance).getFloatValuesMap());
  }

  /**
   * Presence decides the branch, so a stored entry wins over defaultValue. With key "k" absent,
   * the call returns defaultValue unchanged, null included.
   */
  @Override
  public final TrackingConfigurationProtos$FloatEntry getFloatValuesOrDefault(
      String key,
      TrackingConfigurationProtos$FloatEntry defaultValue) {
    if (key == null) throw new NullPointerException();
    Map<String, TrackingConfigurationProtos$FloatEntry> map = ((TrackingConfigurationProtos$ConfigurationMap) this.instance).getFloatValuesMap();
    if (map.containsKey(key)) {
      return map.get(key);
    } else {
      return defaultValue;
    }
  }

  @Override
  public final TrackingConfigurationProtos$FloatEntry getFloatValuesOrThrow(
      String key) {
    if (key == null) throw new NullPointerException();
    Map<String, TrackingConfigurationProtos$FloatEntry> map = ((TrackingConfigurationProtos$ConfigurationMap) this.instance).getFloatValuesMap();
    if (!map.containsKey(key)) {
      throw new IllegalArgumentException();
    } else {
      return map.get(key);
    }
  }

  /**
   * The argument checks come before copyOnWrite(), so a rejected put leaves the builder untouched.
   * A successful put on an existing key replaces that entry without adding one.
   */
  public final TrackingConfigurationProtos$ConfigurationMap$Builder putFloatValues(
      String key,
      TrackingConfigurationProtos$FloatEntry value) {
    if (key == null) throw new NullPointerException();
    if (value == null) throw new NullPointerException();
    copyOnWrite();
    ((TrackingConfigurationProtos$ConfigurationMap) this.instance).getMutableFloatValuesMap().put(key, value);
    return this;
  }

  public final TrackingConfigurationProtos$ConfigurationMap$Builder putAllFloatValues(
      Map<String, TrackingConfigurationProtos$FloatEntry> values) {
    copyOnWrite();
    ((TrackingConfigurationProtos$ConfigurationMap) this.instance).getMutableFloatValuesMap().putAll(values);
    return this;
  }

  @Override
  public final int getDoubleValuesCount() {
    return ((TrackingConfigurationProtos$ConfigurationMap) this.instance).getDoubleValuesMap().size();
  }
  @Override
  public final boolean containsDoubleValues(
      String key) {
    if (key == null) throw new NullPointerException();
    return ((TrackingConfigurationProtos$ConfigurationMap) this.instance).getDoubleValuesMap().containsKey(key);
  }

  public final TrackingConfigurationProtos$ConfigurationMap$Builder clearDoubleValues() {
    copyOnWrite();
    ((TrackingConfigurationProtos$ConfigurationMap) this.instance).getMutableDoubleValuesMap().clear();
    return this;
  }

  /**
   * Returns this whether or not the key was present, so the result does not tell whether anything
   * was removed. Call containsDoubleValues first when that matters.
   */
  public final TrackingConfigurationProtos$ConfigurationMap$Builder removeDoubleValues(
      String key) {
    if (key == null) throw new NullPointerException();
    copyOnWrite();
    ((TrackingConfigurationProtos$ConfigurationMap) this.instance).getMutableDoubleValuesMap().remove(key);
    return this;
  }

  @Override
  @Deprecated
  public final Map<String, TrackingConfigurationProtos$DoubleEntry> getDoubleValues() {
    return getDoubleValuesMap();
  }
  @Override
  public final Map<String, TrackingConfigurationProtos$DoubleEntry> getDoubleValuesMap() {
    return Collections.unmodifiableMap(
        ((TrackingConfigurationProtos$ConfigurationMap) this.instance).getDoubleValuesMap());
  }

  @Override
  public final TrackingConfigurationProtos$DoubleEntry getDoubleValuesOrDefault(
      String key,
      TrackingConfigurationProtos$DoubleEntry defaultValue) {
    if (key == null) throw new NullPointerException();
    Map<String, TrackingConfigurationProtos$DoubleEntry> map = ((TrackingConfigurationProtos$ConfigurationMap) this.instance).getDoubleValuesMap();
    if (map.containsKey(key)) {
      return map.get(key);
    } else {
      return defaultValue;
    }
  }

  /**
   * Returns a stored entry as is. An absent key raises IllegalArgumentException, so callers that
   * expect gaps should use getDoubleValuesOrDefault.
   */
  @Override
  public final TrackingConfigurationProtos$DoubleEntry getDoubleValuesOrThrow(
      String key) {
    if (key == null) throw new NullPointerException();
    Map<String, TrackingConfigurationProtos$DoubleEntry> map = ((TrackingConfigurationProtos$ConfigurationMap) this.instance).getDoubleValuesMap();
    if (!map.containsKey(key)) {
      throw new IllegalArgumentException();
    } else {
      return map.get(key);
    }
  }

  public final TrackingConfigurationProtos$ConfigurationMap$Builder putDoubleValues(
      String key,
      TrackingConfigurationProtos$DoubleEntry value) {
    if (key == null) throw new NullPointerException();
    if (value == null) throw new NullPointerException();
    copyOnWrite();
    ((TrackingConfigurationProtos$ConfigurationMap) this.instance).getMutableDoubleValuesMap().put(key, value);
    return this;
  }

  /**
   * The batch form of putDoubleValues: one copyOnWrite() call, then all entries merged, with an
   * incoming entry for an existing key overwriting it.
   */
  public final TrackingConfigurationProtos$ConfigurationMap$Builder putAllDoubleValues(
      Map<String, TrackingConfigurationProtos$DoubleEntry> values) {
    copyOnWrite();
    ((TrackingConfigurationProtos$ConfigurationMap) this.instance).getMutableDoubleValuesMap().putAll(values);
    return this;
  }

  /**
   * The values in this map are StringEntry messages rather than plain strings, so counts and
   * lookups here deal in whole entries.
   */
  @Override
  public final int getStringValuesCount() {
    return ((TrackingConfigurationProtos$ConfigurationMap) this.instance).getStringValuesMap().size();
  }
  @Override
  public final boolean containsStringValues(
      String key) {
    if (key == null) throw new NullPointerException();
    return ((TrackingConfigurationProtos$ConfigurationMap) this.instance).getStringValuesMap().containsKey(key);
  }

  public final TrackingConfigurationProtos$ConfigurationMap$Builder clearStringValues() {
    copyOnWrite();
    ((TrackingConfigurationProtos$ConfigurationMap) this.instance).getMutableStringValuesMap().clear();
    return this;
  }

  public final TrackingConfigurationProtos$ConfigurationMap$Builder removeStringValues(
      String key) {
    if (key == null) throw new NullPointerException();
    copyOnWrite();
    ((TrackingConfigurationProtos$ConfigurationMap) this.instance).getMutableStringValuesMap().remove(key);
    return this;
  }

  @Override
  @Deprecated
  public final Map<String, TrackingConfigurationProtos$StringEntry> getStringValues() {
    return getStringValuesMap();
  }
  /**
   * Attempts to modify this read-only view throw UnsupportedOperationException. putStringValues,
   * removeStringValues, putAllStringValues and clearStringValues are the ways to change string
   * entries.
   */
  @Override
  public final Map<String, TrackingConfigurationProtos$StringEntry> getStringValuesMap() {
    return Collections.unmodifiableMap(
        ((TrackingConfigurationProtos$ConfigurationMap) this.instance).getStringValuesMap());
  }

  /**
   * Example: with {"mode": e} stored, getStringValuesOrDefault("mode", d) returns e and
   * getStringValuesOrDefault("rate", d) returns d.
   */
  @Override
  public final TrackingConfigurationProtos$StringEntry getStringValuesOrDefault(
      String key,
      TrackingConfigurationProtos$StringEntry defaultValue) {
    if (key == null) throw new NullPointerException();
    Map<String, TrackingConfigurationProtos$StringEntry> map = ((TrackingConfigurationProtos$ConfigurationMap) this.instance).getStringValuesMap();
    if (map.containsKey(key)) {
      return map.get(key);
    } else {
      return defaultValue;
    }
  }

  @Override
  public final TrackingConfigurationProtos$StringEntry getStringValuesOrThrow(
      String key) {
    if (key == null) throw new NullPointerException();
    Map<String, TrackingConfigurationProtos$StringEntry> map = ((TrackingConfigurationProtos$ConfigurationMap) this.instance).getStringValuesMap();
    if (!map.containsKey(key)) {
      throw new IllegalArgumentException();
    } else {
      return map.get(key);
    }
  }

  /**
   * A null key or null entry is refused before copyOnWrite(). Because this is returned, calls
   * chain: putStringValues(a, x).putStringValues(b, y) adds two entries when a and b differ.
   */
  public final TrackingConfigurationProtos$ConfigurationMap$Builder putStringValues(
      String key,
      TrackingConfigurationProtos$StringEntry value) {
    if (key == null) throw new NullPointerException();
    if (value == null) throw new NullPointerException();
    copyOnWrite();
    ((TrackingConfigurationProtos$ConfigurationMap) this.instance).getMutableStringValuesMap().put(key, value);
    return this;
  }

  public final TrackingConfigurationProtos$ConfigurationMap$Builder putAllStringValues(
      Map<String, TrackingConfigurationProtos$StringEntry> values) {
    copyOnWrite();
    ((TrackingConfigurationProtos$ConfigurationMap) this.instance).getMutableStringValuesMap().putAll(values);
    return this;
  }

  /**
   * The bool-entry accessors use the same read path as the other maps: they cast this.instance to
   * the ConfigurationMap and query its getBoolValuesMap().
   */
  @Override
  public final int getBoolValuesCount() {
    return ((TrackingConfigurationProtos$ConfigurationMap) this.instance).getBoolValuesMap().size();
  }
  @Override
  public final boolean containsBoolValues(
      String key) {
    if (key == null) throw new NullPointerException();
    return ((TrackingConfigurationProtos$ConfigurationMap) this.instance).getBoolValuesMap().containsKey(key);
  }

  /**
   * Empties only the map from getMutableBoolValuesMap(), with copyOnWrite() running first as in
   * every mutator here.
   */
  public final TrackingConfigurationProtos$ConfigurationMap$Builder clearBoolValues() {
    copyOnWrite();
    ((TrackingConfigurationProtos$ConfigurationMap) this.instance).getMutableBoolValuesMap().clear();
    return this;
  }

  public final TrackingConfigurationProtos$ConfigurationMap$Builder removeBoolValues(
      String key) {
    if (key == null) throw new NullPointerException();
    copyOnWrite();
    ((TrackingConfigurationProtos$ConfigurationMap) this.instance).getMutableBoolValuesMap().remove(key);
    return this;
  }

  @Override
  @Deprecated
  public final Map<String, TrackingConfigurationProtos$BoolEntry> getBoolValues() {
    return getBoolValuesMap();
  }
  @Override
  public final Map<String, TrackingConfigurationProtos$BoolEntry> getBoolValuesMap() {
    return Collections.unmodifiableMap(
        ((TrackingConfigurationProtos$ConfigurationMap) this.instance).getBoolValuesMap());
  }

  @Override
  public final TrackingConfigurationProtos$BoolEntry getBoolValuesOrDefault(
      String key,
      TrackingConfigurationProtos$BoolEntry defaultValue) {
    if (key == null) throw new NullPointerException();
    Map<String, TrackingConfigurationProtos$BoolEntry> map = ((TrackingConfigurationProtos$ConfigurationMap) this.instance).getBoolValuesMap();
    if (map.containsKey(key)) {
      return map.get(key);
    } else {
      return defaultValue;
    }
  }

  /**
   * A null key raises NullPointerException before the map is fetched; a missing key raises
   * IllegalArgumentException.
   */
  @Override
  public final TrackingConfigurationProtos$BoolEntry getBoolValuesOrThrow(
      String key) {
    if (key == null) throw new NullPointerException();
    Map<String, TrackingConfigurationProtos$BoolEntry> map = ((TrackingConfigurationProtos$ConfigurationMap) this.instance).getBoolValuesMap();
    if (!map.containsKey(key)) {
      throw new IllegalArgumentException();
    } else {
      return map.get(key);
    }
  }

  public final TrackingConfigurationProtos$ConfigurationMap$Builder putBoolValues(
      String key,
      TrackingConfigurationProtos$BoolEntry value) {
    if (key == null) throw new NullPointerException();
    if (value == null) throw new NullPointerException();
    copyOnWrite();
    ((TrackingConfigurationProtos$ConfigurationMap) this.instance).getMutableBoolValuesMap().put(key, value);
    return this;
  }

  /**
   * Merges values into the bool map after copyOnWrite(). An empty values map leaves the entries as
   * they were.
   */
  public final TrackingConfigurationProtos$ConfigurationMap$Builder putAllBoolValues(
      Map<String, TrackingConfigurationProtos$BoolEntry> values) {
    copyOnWrite();
    ((TrackingConfigurationProtos$ConfigurationMap) this.instance).getMutableBoolValuesMap().putAll(values);
    return this;
  }

  /**
   * The accessors for the map of BytesEntry messages. Counting and contains checks read the
   * instance without calling copyOnWrite().
   */
  @Override
  public final int getByteValuesCount() {
    return ((TrackingConfigurationProtos$ConfigurationMap) this.instance).getByteValuesMap().size();
  }
  @Override
  public final boolean containsByteValues(
      String key) {
    if (key == null) throw new NullPointerException();
    return ((TrackingConfigurationProtos$ConfigurationMap) this.instance).getByteValuesMap().containsKey(key);
  }

  public final TrackingConfigurationProtos$ConfigurationMap$Builder clearByteValues() {
    copyOnWrite();
    ((TrackingConfigurationProtos$ConfigurationMap) this.instance).getMutableByteValuesMap().clear();
    return this;
  }

  /**
   * A null key throws before copyOnWrite(); an absent key leaves the map unchanged.
   */
  public final TrackingConfigurationProtos$ConfigurationMap$Builder removeByteValues(
      String key) {
    if (key == null) throw new NullPointerException();
    copyOnWrite();
    ((TrackingConfigurationProtos$ConfigurationMap) this.instance).getMutableByteValuesMap().remove(key);
    return this;
  }

  @Override
  @Deprecated
  public final Map<String, TrackingConfigurationProtos$BytesEntry> getByteValues() {
    return getByteValuesMap();
  }
  @Override
  public final Map<String, TrackingConfigurationProtos$BytesEntry> getByteValuesMap() {
    return Collections.unmodifiableMap(
        ((TrackingConfigurationProtos$ConfigurationMap) this.instance).getByteValuesMap());
  }

  /**
   * Returns the stored BytesEntry when the key is present, otherwise defaultValue. With an empty
   * map, every non-null key yields defaultValue.
   */
  @Override
  public final TrackingConfigurationProtos$BytesEntry getByteValuesOrDefault(
      String key,
      TrackingConfigurationProtos$BytesEntry defaultValue) {
    if (key == null) throw new NullPointerException();
    Map<String, TrackingConfigurationProtos$BytesEntry> map = ((TrackingConfigurationProtos$ConfigurationMap) this.instance).getByteValuesMap();
    if (map.containsKey(key)) {
      return map.get(key);
    } else {
      return defaultValue;
    }
  }

  @Override
  public final TrackingConfigurationProtos$BytesEntry getByteValuesOrThrow(
      String key) {
    if (key == null) throw new NullPointerException();
    Map<String, TrackingConfigurationProtos$BytesEntry> map = ((TrackingConfigurationProtos$ConfigurationMap) this.instance).getByteValuesMap();
    if (!map.containsKey(key)) {
      throw new IllegalArgumentException();
    } else {
      return map.get(key);
    }
  }

  /**
   * Checks the key and then the value, each with NullPointerException, before copyOnWrite(). Then
   * it stores or replaces the BytesEntry for the key.
   */
  public final TrackingConfigurationProtos$ConfigurationMap$Builder putByteValues(
      String key,
      TrackingConfigurationProtos$BytesEntry value) {
    if (key == null) throw new NullPointerException();
    if (value == null) throw new NullPointerException();
    copyOnWrite();
    ((TrackingConfigurationProtos$ConfigurationMap) this.instance).getMutableByteValuesMap().put(key, value);
    return this;
  }

  /**
   * Runs copyOnWrite() and then Map.putAll into the bytes map, returning the builder so further
   * calls can chain.
   */
  public final TrackingConfigurationProtos$ConfigurationMap$Builder putAllByteValues(
      Map<String, TrackingConfigurationProtos$BytesEntry> values) {
    copyOnWrite();
    ((TrackingConfigurationProtos$ConfigurationMap) this.instance).getMutableByteValuesMap().putAll(values);
    return this;
  }
}
