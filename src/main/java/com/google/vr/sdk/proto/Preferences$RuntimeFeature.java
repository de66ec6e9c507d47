package com.google.vr.sdk.proto;

import java.io.InputStream;
import java.nio.ByteBuffer;

import unnamed.ByteString;
import unnamed.CodedInputStream;
import unnamed.DefaultInstanceBasedParser;
import unnamed.ExtensionRegistryLite;
import unnamed.GeneratedMessageLite;
import unnamed.MethodToInvoke;
import unnamed.Parser;

public final class Preferences$RuntimeFeature extends GeneratedMessageLite
    implements Preferences$RuntimeFeatureOrBuilder {
  public int bitField0_;
  public int id_ = -1;
  public boolean enabled_;
  public static final int ID_FIELD_NUMBER = 1;
  public static final int ENABLED_FIELD_NUMBER = 2;
  public static volatile Parser PARSER;
  public static final Preferences$RuntimeFeature DEFAULT_INSTANCE;

  private Preferences$RuntimeFeature() {}

  public final boolean hasId() {
    return (1 & this.bitField0_) != 0;
  }

  public final int getId() {
    return this.id_;
  }

  final void setId(int value) {
    this.bitField0_ |= 1;
    this.id_ = value;
  }

  final void clearId() {
    this.bitField0_ &= -2;
    this.id_ = -1;
  }

  public final boolean hasEnabled() {
    return (2 & this.bitField0_) != 0;
  }

  public final boolean getEnabled() {
    return this.enabled_;
  }

  final void setEnabled(boolean value) {
    this.bitField0_ |= 2;
    this.enabled_ = value;
  }

  final void clearEnabled() {
    this.bitField0_ &= -3;
    this.enabled_ = false;
  }

  public static Preferences$RuntimeFeature parseFrom(ByteBuffer data) {
    return (Preferences$RuntimeFeature) parseFrom(DEFAULT_INSTANCE, data);
  }

  public static Preferences$RuntimeFeature parseFrom(
      ByteBuffer data, ExtensionRegistryLite extensionRegistry) {
    return (Preferences$RuntimeFeature)
        parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static Preferences$RuntimeFeature parseFrom(CodedInputStream data) {
    return (Preferences$RuntimeFeature) parseFrom(DEFAULT_INSTANCE, data);
  }

  public static Preferences$RuntimeFeature parseFrom(
      CodedInputStream data, ExtensionRegistryLite extensionRegistry) {
    return (Preferences$RuntimeFeature)
        parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static Preferences$RuntimeFeature parseFrom(byte[] data) {
    return (Preferences$RuntimeFeature) parseFrom(DEFAULT_INSTANCE, data);
  }

  public static Preferences$RuntimeFeature parseFrom(
      byte[] data, ExtensionRegistryLite extensionRegistry) {
    return (Preferences$RuntimeFeature)
        parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static Preferences$RuntimeFeature parseFrom(InputStream input) {
    return (Preferences$RuntimeFeature) parseFrom(DEFAULT_INSTANCE, input);
  }

  public static Preferences$RuntimeFeature parseFrom(
      InputStream input, ExtensionRegistryLite extensionRegistry) {
    return (Preferences$RuntimeFeature)
        parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Preferences$RuntimeFeature parseDelimitedFrom(
      InputStream input) {
    return (Preferences$RuntimeFeature) parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static Preferences$RuntimeFeature parseDelimitedFrom(
      InputStream input, ExtensionRegistryLite extensionRegistry) {
    return (Preferences$RuntimeFeature)
        parseDelimitedFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Preferences$RuntimeFeature parseFrom(ByteString data) {
    return (Preferences$RuntimeFeature) parseFrom(DEFAULT_INSTANCE, data);
  }

  public static Preferences$RuntimeFeature parseFrom(
      ByteString data, ExtensionRegistryLite extensionRegistry) {
    return (Preferences$RuntimeFeature)
        parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static Preferences$RuntimeFeature$Builder newBuilder() {
    return (Preferences$RuntimeFeature$Builder)
        DEFAULT_INSTANCE.createBuilder();
  }

  public static Preferences$RuntimeFeature$Builder newBuilder(
      Preferences$RuntimeFeature prototype) {
    return (Preferences$RuntimeFeature$Builder)
        DEFAULT_INSTANCE.createBuilder(prototype);
  }

  protected final Object dynamicMethod(MethodToInvoke method,
      Object arg1, Object arg2) {
    switch (method.ordinal()) {
      case 0:
        return Byte.valueOf((byte) 1);
      case 1:
        return null;
      case 2:
        Object[] objects = new Object[]{"bitField0_", "id_", "enabled_"};
        String info =
            "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0004\u0000\u0002\u0007\u0001";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      case 3:
        return new Preferences$RuntimeFeature();
      case 4:
        return new Preferences$RuntimeFeature$Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // Lazily create the parser with double-checked locking.
        Parser parser = PARSER;
        if (parser == null) {
          synchronized (Preferences$RuntimeFeature.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      default:
        throw new UnsupportedOperationException();
    }
  }

  public static Preferences$RuntimeFeature getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Parser parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  static {
    DEFAULT_INSTANCE = new Preferences$RuntimeFeature();
    GeneratedMessageLite.registerDefaultInstance(Preferences$RuntimeFeature.class,
        DEFAULT_INSTANCE);
  }
}
