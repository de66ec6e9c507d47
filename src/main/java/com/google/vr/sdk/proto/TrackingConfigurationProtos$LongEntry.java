package com.google.vr.sdk.proto;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import unnamed.AbstractMessageLite;
import unnamed.ByteString;
import unnamed.CodedInputStream;
import unnamed.ExtensionRegistryLite;
import unnamed.GeneratedMessageLite;
import unnamed.DefaultInstanceBasedParser;
import unnamed.MethodToInvoke;
import unnamed.LongList;
import unnamed.Parser;

public final class TrackingConfigurationProtos$LongEntry extends GeneratedMessageLite implements TrackingConfigurationProtos$LongEntryOrBuilder {
  public static final TrackingConfigurationProtos$LongEntry DEFAULT_INSTANCE;
  public static final int VALUE_FIELD_NUMBER = 1;
  public static volatile Parser PARSER;
  public int valueMemoizedSerializedSize = -1;

  public LongList value_ = emptyLongList();

  static {
    TrackingConfigurationProtos$LongEntry trackingConfigurationProtos$LongEntry = new TrackingConfigurationProtos$LongEntry();
    DEFAULT_INSTANCE = trackingConfigurationProtos$LongEntry;
    GeneratedMessageLite.registerDefaultInstance(TrackingConfigurationProtos$LongEntry.class, trackingConfigurationProtos$LongEntry);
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
    return this.value_.getLong(i);
  }

  private final void ensureValueIsMutable() {
    if (!this.value_.isModifiable()) {
      this.value_ = GeneratedMessageLite.mutableCopy(this.value_);
    }
  }

  final void setValue(int i, long j) {
    ensureValueIsMutable();

    this.value_.setLong(i, j);
  }

  final void addValue(long j) {
    ensureValueIsMutable();

    this.value_.addLong(j);
  }

  final void addAllValue(Iterable iterable) {
    ensureValueIsMutable();

    AbstractMessageLite.addAll(iterable, this.value_);
  }

  final void clearValue() {
    this.value_ = emptyLongList();
  }

  public static TrackingConfigurationProtos$LongEntry parseFrom(ByteBuffer byteBuffer) {
    return (TrackingConfigurationProtos$LongEntry) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
  }

  public static TrackingConfigurationProtos$LongEntry parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite csbVar) {
    return (TrackingConfigurationProtos$LongEntry) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, csbVar);
  }

  public static TrackingConfigurationProtos$LongEntry parseFrom(ByteString craVar) {
    return (TrackingConfigurationProtos$LongEntry) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, craVar);
  }

  public static TrackingConfigurationProtos$LongEntry parseFrom(ByteString craVar, ExtensionRegistryLite csbVar) {
    return (TrackingConfigurationProtos$LongEntry) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, craVar, csbVar);
  }

  public static TrackingConfigurationProtos$LongEntry parseFrom(byte[] bytes) {
    return (TrackingConfigurationProtos$LongEntry) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
  }

  public static TrackingConfigurationProtos$LongEntry parseFrom(byte[] bytes, ExtensionRegistryLite csbVar) {
    return (TrackingConfigurationProtos$LongEntry) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, csbVar);
  }

  public static TrackingConfigurationProtos$LongEntry parseFrom(InputStream inputStream) {
    return (TrackingConfigurationProtos$LongEntry) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
  }

  public static TrackingConfigurationProtos$LongEntry parseFrom(InputStream inputStream, ExtensionRegistryLite csbVar) {
    return (TrackingConfigurationProtos$LongEntry) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, csbVar);
  }

  public static TrackingConfigurationProtos$LongEntry parseDelimitedFrom(InputStream inputStream) {
    return (TrackingConfigurationProtos$LongEntry) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
  }

  public static TrackingConfigurationProtos$LongEntry parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite csbVar) {
    return (TrackingConfigurationProtos$LongEntry) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, csbVar);
  }

  public static TrackingConfigurationProtos$LongEntry parseFrom(CodedInputStream crlVar) {
    return (TrackingConfigurationProtos$LongEntry) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, crlVar);
  }

  public static TrackingConfigurationProtos$LongEntry parseFrom(CodedInputStream crlVar, ExtensionRegistryLite csbVar) {
    return (TrackingConfigurationProtos$LongEntry) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, crlVar, csbVar);
  }

  public static TrackingConfigurationProtos$LongEntry$Builder newBuilder() {
    return (TrackingConfigurationProtos$LongEntry$Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static TrackingConfigurationProtos$LongEntry$Builder newBuilder(TrackingConfigurationProtos$LongEntry trackingConfigurationProtos$LongEntry) { return (TrackingConfigurationProtos$LongEntry$Builder) DEFAULT_INSTANCE.createBuilder(trackingConfigurationProtos$LongEntry); }

  @Override
  protected final Object dynamicMethod(MethodToInvoke cstVar, Object obj, Object obj2) {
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
        Parser cunVar = PARSER;
        if (cunVar == null) {
          synchronized (TrackingConfigurationProtos$LongEntry.class) {
            cunVar = PARSER;
            if (cunVar == null) {
              DefaultInstanceBasedParser cspVar = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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

  public static Parser parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
