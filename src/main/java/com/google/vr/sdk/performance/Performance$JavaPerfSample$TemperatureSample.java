package com.google.vr.sdk.performance;

import unnamed.GeneratedMessageLite;
import unnamed.DefaultInstanceBasedParser;
import unnamed.MethodToInvoke;
import unnamed.Parser;

public final class Performance$JavaPerfSample$TemperatureSample extends GeneratedMessageLite
    implements Performance$JavaPerfSample$TemperatureSampleOrBuilder {
  public static volatile Parser PARSER;
  public static final Performance$JavaPerfSample$TemperatureSample DEFAULT_INSTANCE;

  static {
    Performance$JavaPerfSample$TemperatureSample tempDefaultInstance =
        new Performance$JavaPerfSample$TemperatureSample();
    GeneratedMessageLite.registerDefaultInstance(
        Performance$JavaPerfSample$TemperatureSample.class, tempDefaultInstance);
    DEFAULT_INSTANCE = tempDefaultInstance;
  }

  private Performance$JavaPerfSample$TemperatureSample() {}

  public int bitField0_;
  public long timestampMs_;
  public float degreesFromThermalShutdown_;

  final void setTimestampMs(long value) {
    bitField0_ |= 0x00000001;
    timestampMs_ = value;
  }

  final void setDegreesFromThermalShutdown(float value) {
    bitField0_ |= 0x00000002;
    degreesFromThermalShutdown_ = value;
  }

  public static Performance$JavaPerfSample$TemperatureSample$Builder newBuilder() {
    return (Performance$JavaPerfSample$TemperatureSample$Builder) DEFAULT_INSTANCE.createBuilder();
  }

  @Override
  protected final Object dynamicMethod(
      MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case GET_MEMOIZED_IS_INITIALIZED:
        return (byte) 1;
      case SET_MEMOIZED_IS_INITIALIZED:
        return null;
      case NEW_MUTABLE_INSTANCE:
        return new Performance$JavaPerfSample$TemperatureSample();
      case NEW_BUILDER:
        return new Performance$JavaPerfSample$TemperatureSample$Builder();
      case BUILD_MESSAGE_INFO:
        {
          Object[] objects = new Object[] {
            "bitField0_",
            "timestampMs_",
            "degreesFromThermalShutdown_",
          };
          // Encoded field layout for the field names above.
          String info =
              "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000"
                  + "\u0000\u0001\u0002\u0000\u0002\u0001\u0001";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        {
          Parser parser = PARSER;
          if (parser == null) {
            synchronized (Performance$JavaPerfSample$TemperatureSample.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
    }
    throw new UnsupportedOperationException();
  }

  public static Performance$JavaPerfSample$TemperatureSample getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
}
