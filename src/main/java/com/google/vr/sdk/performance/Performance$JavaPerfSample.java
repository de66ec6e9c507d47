package com.google.vr.sdk.performance;

import unnamed.GeneratedMessageLite;
import unnamed.DefaultInstanceBasedParser;
import unnamed.MethodToInvoke;
import unnamed.Parser;

public final class Performance$JavaPerfSample extends GeneratedMessageLite
    implements Performance$JavaPerfSampleOrBuilder {
  public static volatile Parser PARSER;
  public static final Performance$JavaPerfSample DEFAULT_INSTANCE;

  static {
    Performance$JavaPerfSample tempDefaultInstance = new Performance$JavaPerfSample();
    GeneratedMessageLite.registerDefaultInstance(Performance$JavaPerfSample.class, tempDefaultInstance);
    DEFAULT_INSTANCE = tempDefaultInstance;
  }

  private Performance$JavaPerfSample() {}

  public int bitField0_;
  public Performance$JavaPerfSample$TemperatureSample temperatureSample_;

  private final void setTemperatureSample(Performance$JavaPerfSample$TemperatureSample value) {
    if (value == null) {
      throw null;
    }
    temperatureSample_ = value;
    bitField0_ |= 0x00000001;
  }

  private final void setTemperatureSample(
      Performance$JavaPerfSample$TemperatureSample$Builder builder) {
    Performance$JavaPerfSample$TemperatureSample temp_ =
        (Performance$JavaPerfSample$TemperatureSample) builder.build();
    temperatureSample_ = temp_;
    bitField0_ |= 0x00000001;
  }

  public static Performance$JavaPerfSample$Builder newBuilder() {
    return (Performance$JavaPerfSample$Builder) DEFAULT_INSTANCE.createBuilder();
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
        return new Performance$JavaPerfSample();
      case NEW_BUILDER:
        return new Performance$JavaPerfSample$Builder();
      case BUILD_MESSAGE_INFO:
        {
          Object[] objects = new Object[] {
            "bitField0_",
            "temperatureSample_",
          };
          // Encoded field layout for the field names above.
          String info =
              "\u0001\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000"
                  + "\u0000\u0001\t\u0000";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        {
          Parser parser = PARSER;
          if (parser == null) {
            synchronized (Performance$JavaPerfSample.class) {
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

  // Lets the builder reach the private setters.
  static void setTemperatureSampleOf(
      Performance$JavaPerfSample message, Performance$JavaPerfSample$TemperatureSample value) {
    message.setTemperatureSample(value);
  }

  static void setTemperatureSampleOf(
      Performance$JavaPerfSample message,
      Performance$JavaPerfSample$TemperatureSample$Builder builder) {
    message.setTemperatureSample(builder);
  }
}
