package com.google.vr.sdk.proto;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import unnamed.cqq;
import unnamed.cra;
import unnamed.crl;
import unnamed.csb;
import unnamed.csn;
import unnamed.csp;
import unnamed.cst;
import unnamed.ctg;
import unnamed.cun;

public final class TrackingConfigurationProtos$StringEntry extends csn implements TrackingConfigurationProtos$StringEntryOrBuilder {
  public static final TrackingConfigurationProtos$StringEntry DEFAULT_INSTANCE;
  public static final int VALUE_FIELD_NUMBER = 1;
  public static volatile cun PARSER;

  public ctg value_ = emptyProtobufList();

  static {
    TrackingConfigurationProtos$StringEntry trackingConfigurationProtos$StringEntry = new TrackingConfigurationProtos$StringEntry();
    DEFAULT_INSTANCE = trackingConfigurationProtos$StringEntry;
    csn.registerDefaultInstance(TrackingConfigurationProtos$StringEntry.class, trackingConfigurationProtos$StringEntry);
  }

  private TrackingConfigurationProtos$StringEntry() {
  }

  @Override
  public final List getValueList() {
    return this.value_;
  }

  @Override
  public final int getValueCount() {
    return this.value_.size();
  }

  @Override
  public final String getValue(int i) {
    return (String) this.value_.get(i);
  }

  @Override
  public final cra getValueBytes(int i) {
    return cra.a((String) this.value_.get(i));
  }

  private final void ensureValueIsMutable() {
    if (!this.value_.a()) {
      this.value_ = csn.mutableCopy(this.value_);
    }
  }

  final void setValue(int i, String str) {
    if (str == null) {
      throw new NullPointerException();
    } else {
      ensureValueIsMutable();

      this.value_.set(i, str);

      return;
    }
  }

  final void addValue(String str) {
    if (str == null) {
      throw new NullPointerException();
    } else {
      ensureValueIsMutable();

      this.value_.add(str);

      return;
    }
  }

  final void addAllValue(Iterable iterable) {
    ensureValueIsMutable();

    cqq.addAll(iterable, this.value_);
  }

  final void clearValue() {
    this.value_ = emptyProtobufList();
  }

  final void addValueBytes(cra craVar) {
    if (craVar == null) {
      throw new NullPointerException();
    } else {
      ensureValueIsMutable();

      this.value_.add(craVar.d());

      return;
    }
  }

  public static TrackingConfigurationProtos$StringEntry parseFrom(ByteBuffer byteBuffer) {
    return (TrackingConfigurationProtos$StringEntry) csn.parseFrom(DEFAULT_INSTANCE, byteBuffer);
  }

  public static TrackingConfigurationProtos$StringEntry parseFrom(ByteBuffer byteBuffer, csb csbVar) {
    return (TrackingConfigurationProtos$StringEntry) csn.parseFrom(DEFAULT_INSTANCE, byteBuffer, csbVar);
  }

  public static TrackingConfigurationProtos$StringEntry parseFrom(cra craVar) {
    return (TrackingConfigurationProtos$StringEntry) csn.parseFrom(DEFAULT_INSTANCE, craVar);
  }

  public static TrackingConfigurationProtos$StringEntry parseFrom(cra craVar, csb csbVar) {
    return (TrackingConfigurationProtos$StringEntry) csn.parseFrom(DEFAULT_INSTANCE, craVar, csbVar);
  }

  public static TrackingConfigurationProtos$StringEntry parseFrom(byte[] bytes) {
    return (TrackingConfigurationProtos$StringEntry) csn.parseFrom(DEFAULT_INSTANCE, bytes);
  }

  public static TrackingConfigurationProtos$StringEntry parseFrom(byte[] bytes, csb csbVar) {
    return (TrackingConfigurationProtos$StringEntry) csn.parseFrom(DEFAULT_INSTANCE, bytes, csbVar);
  }

  public static TrackingConfigurationProtos$StringEntry parseFrom(InputStream inputStream) {
    return (TrackingConfigurationProtos$StringEntry) csn.parseFrom(DEFAULT_INSTANCE, inputStream);
  }

  public static TrackingConfigurationProtos$StringEntry parseFrom(InputStream inputStream, csb csbVar) {
    return (TrackingConfigurationProtos$StringEntry) csn.parseFrom(DEFAULT_INSTANCE, inputStream, csbVar);
  }

  public static TrackingConfigurationProtos$StringEntry parseDelimitedFrom(InputStream inputStream) {
    return (TrackingConfigurationProtos$StringEntry) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
  }

  public static TrackingConfigurationProtos$StringEntry parseDelimitedFrom(InputStream inputStream, csb csbVar) {
    return (TrackingConfigurationProtos$StringEntry) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, csbVar);
  }

  public static TrackingConfigurationProtos$StringEntry parseFrom(crl crlVar) {
    return (TrackingConfigurationProtos$StringEntry) csn.parseFrom(DEFAULT_INSTANCE, crlVar);
  }

  public static TrackingConfigurationProtos$StringEntry parseFrom(crl crlVar, csb csbVar) {
    return (TrackingConfigurationProtos$StringEntry) csn.parseFrom(DEFAULT_INSTANCE, crlVar, csbVar);
  }

  public static TrackingConfigurationProtos$StringEntry$Builder newBuilder() {
    return (TrackingConfigurationProtos$StringEntry$Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static TrackingConfigurationProtos$StringEntry$Builder newBuilder(TrackingConfigurationProtos$StringEntry trackingConfigurationProtos$StringEntry) { return (TrackingConfigurationProtos$StringEntry$Builder) DEFAULT_INSTANCE.createBuilder(trackingConfigurationProtos$StringEntry); }

  @Override
  protected final Object dynamicMethod(cst cstVar, Object obj, Object obj2) {
    switch (cstVar.ordinal()) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objArr = {"value_"};
        return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001a", objArr);
      case 3:
        return new TrackingConfigurationProtos$StringEntry();
      case 4:
        return new TrackingConfigurationProtos$StringEntry$Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        cun cunVar = PARSER;
        if (cunVar == null) {
          synchronized (TrackingConfigurationProtos$StringEntry.class) {
            cunVar = PARSER;
            if (cunVar == null) {
              csp cspVar = new csp(DEFAULT_INSTANCE);
              PARSER = cspVar;
              cunVar = cspVar;
            }
          }
        }
        return cunVar;
      default:
        throw new UnsupportedOperationException();
    }
  }

  public static TrackingConfigurationProtos$StringEntry getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static cun parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
