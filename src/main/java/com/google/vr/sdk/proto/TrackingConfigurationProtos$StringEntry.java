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
import unnamed.ProtobufList;
import unnamed.Parser;

public final class TrackingConfigurationProtos$StringEntry extends GeneratedMessageLite implements TrackingConfigurationProtos$StringEntryOrBuilder {
  public static final TrackingConfigurationProtos$StringEntry DEFAULT_INSTANCE;
  public static final int VALUE_FIELD_NUMBER = 1;
  public static volatile Parser PARSER;

  public ProtobufList value_ = emptyProtobufList();

  static {
    TrackingConfigurationProtos$StringEntry trackingConfigurationProtos$StringEntry = new TrackingConfigurationProtos$StringEntry();
    DEFAULT_INSTANCE = trackingConfigurationProtos$StringEntry;
    GeneratedMessageLite.registerDefaultInstance(TrackingConfigurationProtos$StringEntry.class, trackingConfigurationProtos$StringEntry);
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
  public final ByteString getValueBytes(int i) {
    return ByteString.copyFromUtf8((String) this.value_.get(i));
  }

  private final void ensureValueIsMutable() {
    if (!this.value_.isModifiable()) {
      this.value_ = GeneratedMessageLite.mutableCopy(this.value_);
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

    AbstractMessageLite.addAll(iterable, this.value_);
  }

  final void clearValue() {
    this.value_ = emptyProtobufList();
  }

  final void addValueBytes(ByteString craVar) {
    if (craVar == null) {
      throw new NullPointerException();
    } else {
      ensureValueIsMutable();

      this.value_.add(craVar.toStringUtf8());

      return;
    }
  }

  public static TrackingConfigurationProtos$StringEntry parseFrom(ByteBuffer byteBuffer) {
    return (TrackingConfigurationProtos$StringEntry) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
  }

  public static TrackingConfigurationProtos$StringEntry parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite csbVar) {
    return (TrackingConfigurationProtos$StringEntry) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, csbVar);
  }

  public static TrackingConfigurationProtos$StringEntry parseFrom(ByteString craVar) {
    return (TrackingConfigurationProtos$StringEntry) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, craVar);
  }

  public static TrackingConfigurationProtos$StringEntry parseFrom(ByteString craVar, ExtensionRegistryLite csbVar) {
    return (TrackingConfigurationProtos$StringEntry) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, craVar, csbVar);
  }

  public static TrackingConfigurationProtos$StringEntry parseFrom(byte[] bytes) {
    return (TrackingConfigurationProtos$StringEntry) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
  }

  public static TrackingConfigurationProtos$StringEntry parseFrom(byte[] bytes, ExtensionRegistryLite csbVar) {
    return (TrackingConfigurationProtos$StringEntry) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, csbVar);
  }

  public static TrackingConfigurationProtos$StringEntry parseFrom(InputStream inputStream) {
    return (TrackingConfigurationProtos$StringEntry) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
  }

  public static TrackingConfigurationProtos$StringEntry parseFrom(InputStream inputStream, ExtensionRegistryLite csbVar) {
    return (TrackingConfigurationProtos$StringEntry) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, csbVar);
  }

  public static TrackingConfigurationProtos$StringEntry parseDelimitedFrom(InputStream inputStream) {
    return (TrackingConfigurationProtos$StringEntry) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
  }

  public static TrackingConfigurationProtos$StringEntry parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite csbVar) {
    return (TrackingConfigurationProtos$StringEntry) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, csbVar);
  }

  public static TrackingConfigurationProtos$StringEntry parseFrom(CodedInputStream crlVar) {
    return (TrackingConfigurationProtos$StringEntry) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, crlVar);
  }

  public static TrackingConfigurationProtos$StringEntry parseFrom(CodedInputStream crlVar, ExtensionRegistryLite csbVar) {
    return (TrackingConfigurationProtos$StringEntry) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, crlVar, csbVar);
  }

  public static TrackingConfigurationProtos$StringEntry$Builder newBuilder() {
    return (TrackingConfigurationProtos$StringEntry$Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static TrackingConfigurationProtos$StringEntry$Builder newBuilder(TrackingConfigurationProtos$StringEntry trackingConfigurationProtos$StringEntry) { return (TrackingConfigurationProtos$StringEntry$Builder) DEFAULT_INSTANCE.createBuilder(trackingConfigurationProtos$StringEntry); }

  @Override
  protected final Object dynamicMethod(MethodToInvoke cstVar, Object obj, Object obj2) {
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
        Parser cunVar = PARSER;
        if (cunVar == null) {
          synchronized (TrackingConfigurationProtos$StringEntry.class) {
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

  public static TrackingConfigurationProtos$StringEntry getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Parser parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
