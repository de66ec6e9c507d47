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

public final class Analytics$AppAnalytics
  extends GeneratedMessageLite
  implements Analytics$AppAnalyticsOrBuilder
{
  public static final int FPS_FIELD_NUMBER = 1;
  public static volatile Parser PARSER;
  public static final int SUBMIT_STATUS_FIELD_NUMBER = 2;
  public static final Analytics$AppAnalytics DEFAULT_INSTANCE = new Analytics$AppAnalytics();
  public int bitField0_;
  public float fps_;
  public ProtobufList submitStatus_ = emptyProtobufList();
  
  static
  {
    GeneratedMessageLite.registerDefaultInstance(Analytics$AppAnalytics.class, DEFAULT_INSTANCE);
  }
  
  private Analytics$AppAnalytics() {}
  
  public final boolean hasFps()
  {
    return (bitField0_ & 0x1) != 0;
  }
  
  public final float getFps()
  {
    return fps_;
  }
  
  final void setFps(float paramFloat)
  {
    bitField0_ |= 0x1;
    fps_ = paramFloat;
  }
  
  final void clearFps()
  {
    bitField0_ &= 0xFFFFFFFE;
    fps_ = 0.0F;
  }
  
  public final List<Analytics$AppAnalytics$SubmitStatus> getSubmitStatusList()
  {
    return submitStatus_;
  }
  
  public final List<? extends Analytics$AppAnalytics$SubmitStatusOrBuilder> getSubmitStatusOrBuilderList()
  {
    return submitStatus_;
  }
  
  public final int getSubmitStatusCount()
  {
    return submitStatus_.size();
  }
  
  public final Analytics$AppAnalytics$SubmitStatus getSubmitStatus(int paramInt)
  {
    return (Analytics$AppAnalytics$SubmitStatus)submitStatus_.get(paramInt);
  }
  
  public final Analytics$AppAnalytics$SubmitStatusOrBuilder getSubmitStatusOrBuilder(int paramInt)
  {
    return (Analytics$AppAnalytics$SubmitStatusOrBuilder)submitStatus_.get(paramInt);
  }
  
  private final void ensureSubmitStatusIsMutable()
  {
    if (!submitStatus_.isModifiable()) {
      submitStatus_ = GeneratedMessageLite.mutableCopy(submitStatus_);
    }
  }
  
  private final void setSubmitStatus(int paramInt, Analytics$AppAnalytics$SubmitStatus paramSubmitStatus)
  {
    if (paramSubmitStatus == null) {
      throw new NullPointerException();
    }
    ensureSubmitStatusIsMutable();
    submitStatus_.set(paramInt, paramSubmitStatus);
  }
  
  private final void setSubmitStatus(int paramInt, Analytics$AppAnalytics$SubmitStatus$Builder paramBuilder)
  {
    ensureSubmitStatusIsMutable();
    submitStatus_.set(paramInt, (Analytics$AppAnalytics$SubmitStatus)paramBuilder.build());
  }
  
  private final void addSubmitStatus(Analytics$AppAnalytics$SubmitStatus paramSubmitStatus)
  {
    if (paramSubmitStatus == null) {
      throw new NullPointerException();
    }
    ensureSubmitStatusIsMutable();
    submitStatus_.add(paramSubmitStatus);
  }
  
  private final void addSubmitStatus(int paramInt, Analytics$AppAnalytics$SubmitStatus paramSubmitStatus)
  {
    if (paramSubmitStatus == null) {
      throw new NullPointerException();
    }
    ensureSubmitStatusIsMutable();
    submitStatus_.add(paramInt, paramSubmitStatus);
  }
  
  private final void addSubmitStatus(Analytics$AppAnalytics$SubmitStatus$Builder paramBuilder)
  {
    ensureSubmitStatusIsMutable();
    submitStatus_.add((Analytics$AppAnalytics$SubmitStatus)paramBuilder.build());
  }
  
  private final void addSubmitStatus(int paramInt, Analytics$AppAnalytics$SubmitStatus$Builder paramBuilder)
  {
    ensureSubmitStatusIsMutable();
    submitStatus_.add(paramInt, (Analytics$AppAnalytics$SubmitStatus)paramBuilder.build());
  }
  
  final void addAllSubmitStatus(Iterable<? extends Analytics$AppAnalytics$SubmitStatus> paramIterable)
  {
    ensureSubmitStatusIsMutable();
    AbstractMessageLite.addAll(paramIterable, submitStatus_);
  }
  
  final void clearSubmitStatus()
  {
    submitStatus_ = emptyProtobufList();
  }
  
  final void removeSubmitStatus(int paramInt)
  {
    ensureSubmitStatusIsMutable();
    submitStatus_.remove(paramInt);
  }
  
  public static Analytics$AppAnalytics parseFrom(ByteBuffer paramByteBuffer)
  {
    return (Analytics$AppAnalytics)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, paramByteBuffer);
  }
  
  public static Analytics$AppAnalytics parseFrom(ByteBuffer paramByteBuffer, ExtensionRegistryLite paramExtensionRegistry)
  {
    return (Analytics$AppAnalytics)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, paramByteBuffer, paramExtensionRegistry);
  }
  
  public static Analytics$AppAnalytics parseFrom(ByteString paramByteSource)
  {
    return (Analytics$AppAnalytics)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, paramByteSource);
  }
  
  public static Analytics$AppAnalytics parseFrom(ByteString paramByteSource, ExtensionRegistryLite paramExtensionRegistry)
  {
    return (Analytics$AppAnalytics)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, paramByteSource, paramExtensionRegistry);
  }
  
  public static Analytics$AppAnalytics parseFrom(byte[] paramArrayOfByte)
  {
    return (Analytics$AppAnalytics)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, paramArrayOfByte);
  }
  
  public static Analytics$AppAnalytics parseFrom(byte[] paramArrayOfByte, ExtensionRegistryLite paramExtensionRegistry)
  {
    return (Analytics$AppAnalytics)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, paramArrayOfByte, paramExtensionRegistry);
  }
  
  public static Analytics$AppAnalytics parseFrom(InputStream paramInputStream)
  {
    return (Analytics$AppAnalytics)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, paramInputStream);
  }
  
  public static Analytics$AppAnalytics parseFrom(InputStream paramInputStream, ExtensionRegistryLite paramExtensionRegistry)
  {
    return (Analytics$AppAnalytics)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, paramInputStream, paramExtensionRegistry);
  }
  
  public static Analytics$AppAnalytics parseDelimitedFrom(InputStream paramInputStream)
  {
    return (Analytics$AppAnalytics)parseDelimitedFrom(DEFAULT_INSTANCE, paramInputStream);
  }
  
  public static Analytics$AppAnalytics parseDelimitedFrom(InputStream paramInputStream, ExtensionRegistryLite paramExtensionRegistry)
  {
    return (Analytics$AppAnalytics)parseDelimitedFrom(DEFAULT_INSTANCE, paramInputStream, paramExtensionRegistry);
  }
  
  public static Analytics$AppAnalytics parseFrom(CodedInputStream paramCodedInput)
  {
    return (Analytics$AppAnalytics)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, paramCodedInput);
  }
  
  public static Analytics$AppAnalytics parseFrom(CodedInputStream paramCodedInput, ExtensionRegistryLite paramExtensionRegistry)
  {
    return (Analytics$AppAnalytics)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, paramCodedInput, paramExtensionRegistry);
  }
  
  public static Analytics$AppAnalytics$Builder newBuilder()
  {
    return (Analytics$AppAnalytics$Builder)DEFAULT_INSTANCE.createBuilder();
  }
  
  public static Analytics$AppAnalytics$Builder newBuilder(Analytics$AppAnalytics paramAppAnalytics)
  {
    return (Analytics$AppAnalytics$Builder)DEFAULT_INSTANCE.createBuilder(paramAppAnalytics);
  }
  
  @Override
  protected final Object dynamicMethod(MethodToInvoke paramMethod, Object paramArg0, Object paramArg1)
  {
    switch (paramMethod.ordinal())
    {
    case 0:
      return (byte) 1;
    case 1:
      return null;
    case 2:
    {
      Object[] objects = { "bitField0_", "fps_", "submitStatus_", Analytics$AppAnalytics$SubmitStatus.class };
      return newMessageInfo(DEFAULT_INSTANCE,
          "\u0001\u0002\0\u0001\u0001\u0002\u0002\0\u0001\0\u0001\u0001\0\u0002\u001b", objects);
    }
    case 3:
      return new Analytics$AppAnalytics();
    case 4:
      return new Analytics$AppAnalytics$Builder();
    case 5:
      return DEFAULT_INSTANCE;
    case 6:
    {
      // Lazily create the parser with double-checked locking
      Parser parser = PARSER;
      if (parser == null) {
        synchronized (Analytics$AppAnalytics.class) {
          parser = PARSER;
          if (parser == null) {
            parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
            PARSER = parser;
          }
        }
      }
      return parser;
    }
    default:
      throw new UnsupportedOperationException();
    }
  }
  
  public static Analytics$AppAnalytics getDefaultInstance()
  {
    return DEFAULT_INSTANCE;
  }
  
  public static Parser parser()
  {
    return DEFAULT_INSTANCE.getParserForType();
  }
  
  static void access$7100(Analytics$AppAnalytics paramAppAnalytics, int paramInt, Analytics$AppAnalytics$SubmitStatus paramSubmitStatus)
  {
    paramAppAnalytics.setSubmitStatus(paramInt, paramSubmitStatus);
  }
  
  static void access$7200(Analytics$AppAnalytics paramAppAnalytics, int paramInt, Analytics$AppAnalytics$SubmitStatus$Builder paramBuilder)
  {
    paramAppAnalytics.setSubmitStatus(paramInt, paramBuilder);
  }
  
  static void access$7300(Analytics$AppAnalytics paramAppAnalytics, Analytics$AppAnalytics$SubmitStatus paramSubmitStatus)
  {
    paramAppAnalytics.addSubmitStatus(paramSubmitStatus);
  }
  
  static void access$7400(Analytics$AppAnalytics paramAppAnalytics, int paramInt, Analytics$AppAnalytics$SubmitStatus paramSubmitStatus)
  {
    paramAppAnalytics.addSubmitStatus(paramInt, paramSubmitStatus);
  }
  
  static void access$7500(Analytics$AppAnalytics paramAppAnalytics, Analytics$AppAnalytics$SubmitStatus$Builder paramBuilder)
  {
    paramAppAnalytics.addSubmitStatus(paramBuilder);
  }
  
  static void access$7600(Analytics$AppAnalytics paramAppAnalytics, int paramInt, Analytics$AppAnalytics$SubmitStatus$Builder paramBuilder)
  {
    paramAppAnalytics.addSubmitStatus(paramInt, paramBuilder);
  }
}
