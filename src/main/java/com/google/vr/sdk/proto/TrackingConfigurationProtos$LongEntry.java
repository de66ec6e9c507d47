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
import unnamed.ctf;
import unnamed.cun;

public final class TrackingConfigurationProtos$LongEntry extends csn implements TrackingConfigurationProtos$LongEntryOrBuilder {
  public static final TrackingConfigurationProtos$LongEntry DEFAULT_INSTANCE;
  public static final int VALUE_FIELD_NUMBER = 1;
  public static volatile cun PARSER;
  public int valueMemoizedSerializedSize = -1;

  public ctf value_ = emptyLongList();

  static {
    TrackingConfigurationProtos$LongEntry trackingConfigurationProtos$LongEntry = new TrackingConfigurationProtos$LongEntry();
    DEFAULT_INSTANCE = trackingConfigurationProtos$LongEntry;
    csn.registerDefaultInstance(TrackingConfigurationProtos$LongEntry.class, trackingConfigurationProtos$LongEntry);
  }

  private TrackingConfigurationProtos$LongEntry() {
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
  public final long getValue(int i) {
    return this.value_.a(i);
  }

  private final void ensureValueIsMutable() {
    if (!this.value_.a()) {
      this.value_ = csn.mutableCopy(this.value_);
    }
  }

  final void setValue(int i, long j) {
    ensureValueIsMutable();

    this.value_.a(i, j);
  }

  final void addValue(long j) {
    ensureValueIsMutable();

    this.value_.a(j);
  }

  final void addAllValue(Iterable iterable) {
    ensureValueIsMutable();

    cqq.addAll(iterable, this.value_);
  }

  final void clearValue() {
    this.value_ = emptyLongList();
  }

  public static TrackingConfigurationProtos$LongEntry parseFrom(ByteBuffer byteBuffer) {
    return (TrackingConfigurationProtos$LongEntry) csn.parseFrom(DEFAULT_INSTANCE, byteBuffer);
  }

  public static TrackingConfigurationProtos$LongEntry parseFrom(ByteBuffer byteBuffer, csb csbVar) {
    return (TrackingConfigurationProtos$LongEntry) csn.parseFrom(DEFAULT_INSTANCE, byteBuffer, csbVar);
  }

  public static TrackingConfigurationProtos$LongEntry parseFrom(cra craVar) {
    return (TrackingConfigurationProtos$LongEntry) csn.parseFrom(DEFAULT_INSTANCE, craVar);
  }

  public static TrackingConfigurationProtos$LongEntry parseFrom(cra craVar, csb csbVar) {
    return (TrackingConfigurationProtos$LongEntry) csn.parseFrom(DEFAULT_INSTANCE, craVar, csbVar);
  }

  public static TrackingConfigurationProtos$LongEntry parseFrom(byte[] bytes) {
    return (TrackingConfigurationProtos$LongEntry) csn.parseFrom(DEFAULT_INSTANCE, bytes);
  }

  public static TrackingConfigurationProtos$LongEntry parseFrom(byte[] bytes, csb csbVar) {
    return (TrackingConfigurationProtos$LongEntry) csn.parseFrom(DEFAULT_INSTANCE, bytes, csbVar);
  }

  public static TrackingConfigurationProtos$LongEntry parseFrom(InputStream inputStream) {
    return (TrackingConfigurationProtos$LongEntry) csn.parseFrom(DEFAULT_INSTANCE, inputStream);
  }

  public static TrackingConfigurationProtos$LongEntry parseFrom(InputStream inputStream, csb csbVar) {
    return (TrackingConfigurationProtos$LongEntry) csn.parseFrom(DEFAULT_INSTANCE, inputStream, csbVar);
  }

  public static TrackingConfigurationProtos$LongEntry parseDelimitedFrom(InputStream inputStream) {
    return (TrackingConfigurationProtos$LongEntry) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
  }

  public static TrackingConfigurationProtos$LongEntry parseDelimitedFrom(InputStream inputStream, csb csbVar) {
    return (TrackingConfigurationProtos$LongEntry) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, csbVar);
  }

  public static TrackingConfigurationProtos$LongEntry parseFrom(crl crlVar) {
    return (TrackingConfigurationProtos$LongEntry) csn.parseFrom(DEFAULT_INSTANCE, crlVar);
  }

  public static TrackingConfigurationProtos$LongEntry parseFrom(crl crlVar, csb csbVar) {
    return (TrackingConfigurationProtos$LongEntry) csn.parseFrom(DEFAULT_INSTANCE, crlVar, csbVar);
  }

  public static TrackingConfigurationProtos$LongEntry$Builder newBuilder() {
    return (TrackingConfigurationProtos$LongEntry$Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static TrackingConfigurationProtos$LongEntry$Builder newBuilder(TrackingConfigurationProtos$LongEntry trackingConfigurationProtos$LongEntry) { return (TrackingConfigurationProtos$LongEntry$Builder) DEFAULT_INSTANCE.createBuilder(trackingConfigurationProtos$LongEntry); }

  @Override
  protected final Object dynamicMethod(cst cstVar, Object obj, Object obj2) {
    switch (cstVar.ordinal()) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objArr = {"value_"};
        return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001%", objArr);
      case 3:
        return new TrackingConfigurationProtos$LongEntry();
      case 4:
        return new TrackingConfigurationProtos$LongEntry$Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        cun cunVar = PARSER;
        if (cunVar == null) {
          synchronized (TrackingConfigurationProtos$LongEntry.class) {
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

  public static TrackingConfigurationProtos$LongEntry getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static cun parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
