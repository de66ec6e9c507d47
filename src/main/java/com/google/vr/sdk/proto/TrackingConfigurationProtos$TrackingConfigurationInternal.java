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

public final class TrackingConfigurationProtos$TrackingConfigurationInternal extends GeneratedMessageLite implements TrackingConfigurationProtos$TrackingConfigurationInternalOrBuilder {
 private TrackingConfigurationProtos$TrackingConfigurationInternal() { this.controllerProperties_ = emptyProtobufList(); }

    public int bitField0_;
    public static final int TRACKING_PROPERTIES_FIELD_NUMBER = 1;
 public TrackingConfigurationProtos$ConfigurationMap trackingProperties_;

    @Override
    public final boolean hasTrackingProperties() {
         return (bitField0_ & 1) != 0;
      }

    @Override
    public final TrackingConfigurationProtos$ConfigurationMap getTrackingProperties() {
         return trackingProperties_ == null ? TrackingConfigurationProtos$ConfigurationMap.getDefaultInstance() : trackingProperties_;
      }

    private final void setTrackingProperties(TrackingConfigurationProtos$ConfigurationMap value) {
          if (value == null) { throw new NullPointerException(); }
           trackingProperties_ = value;
          bitField0_ |= 1;
       }

    private final void setTrackingProperties(TrackingConfigurationProtos$ConfigurationMap$Builder builderForValue) {
          trackingProperties_ = (TrackingConfigurationProtos$ConfigurationMap) builderForValue.build();
          bitField0_ |= 1;
       }

    final void mergeTrackingProperties(TrackingConfigurationProtos$ConfigurationMap value) {
          if (value == null) { throw new NullPointerException(); }
          if (trackingProperties_ != null &&
              trackingProperties_ != TrackingConfigurationProtos$ConfigurationMap.getDefaultInstance()) {
            trackingProperties_ =
               (TrackingConfigurationProtos$ConfigurationMap) ((TrackingConfigurationProtos$ConfigurationMap$Builder) TrackingConfigurationProtos$ConfigurationMap.newBuilder(trackingProperties_).mergeFrom(value)).buildPartial();
          } else {
            trackingProperties_ = value;
          }
          bitField0_ |= 1;
       }

    final void clearTrackingProperties() {  trackingProperties_ = null;
          bitField0_ &= ~1;
      }

    public static final int HEADSET_PROPERTIES_FIELD_NUMBER = 2;
 public TrackingConfigurationProtos$ConfigurationMap headsetProperties_;

    @Override
    public final boolean hasHeadsetProperties() {
         return (bitField0_ & 2) != 0;
      }

    @Override
    public final TrackingConfigurationProtos$ConfigurationMap getHeadsetProperties() {
         return headsetProperties_ == null ? TrackingConfigurationProtos$ConfigurationMap.getDefaultInstance() : headsetProperties_;
      }

    private final void setHeadsetProperties(TrackingConfigurationProtos$ConfigurationMap value) {
          if (value == null) { throw new NullPointerException(); }
           headsetProperties_ = value;
          bitField0_ |= 2;
       }

    private final void setHeadsetProperties(TrackingConfigurationProtos$ConfigurationMap$Builder builderForValue) {
          headsetProperties_ = (TrackingConfigurationProtos$ConfigurationMap) builderForValue.build();
          bitField0_ |= 2;
       }

    final void mergeHeadsetProperties(TrackingConfigurationProtos$ConfigurationMap value) {
          if (value == null) { throw new NullPointerException(); }
          if (headsetProperties_ != null &&
              headsetProperties_ != TrackingConfigurationProtos$ConfigurationMap.getDefaultInstance()) {
            headsetProperties_ =
               (TrackingConfigurationProtos$ConfigurationMap) ((TrackingConfigurationProtos$ConfigurationMap$Builder) TrackingConfigurationProtos$ConfigurationMap.newBuilder(headsetProperties_).mergeFrom(value)).buildPartial();
          } else {
            headsetProperties_ = value;
          }
          bitField0_ |= 2;
       }

    final void clearHeadsetProperties() {  headsetProperties_ = null;
          bitField0_ &= ~2;
      }

    public static final int CONTROLLER_PROPERTIES_FIELD_NUMBER = 3;
 public ProtobufList controllerProperties_;

    @Override
    public final List getControllerPropertiesList() {
        return controllerProperties_;
      }
     public final List getControllerPropertiesOrBuilderList() {
        return controllerProperties_;
      }
    @Override
    public final int getControllerPropertiesCount() {
        return controllerProperties_.size();
      }
    @Override
    public final TrackingConfigurationProtos$ConfigurationMap getControllerProperties(int index) {
        return (TrackingConfigurationProtos$ConfigurationMap) controllerProperties_.get(index);
      }
    public final TrackingConfigurationProtos$ConfigurationMapOrBuilder getControllerPropertiesOrBuilder(
        int index) {
        return (TrackingConfigurationProtos$ConfigurationMapOrBuilder) controllerProperties_.get(index);
      }
  private void ensureControllerPropertiesIsMutable() {
    if (!controllerProperties_.isModifiable()) {
        controllerProperties_ =
            GeneratedMessageLite.mutableCopy(
                controllerProperties_);
       }
  }

     private final void setControllerProperties(
        int index, TrackingConfigurationProtos$ConfigurationMap value) {
       if (value == null) { throw new NullPointerException(); }
      ensureControllerPropertiesIsMutable();
      controllerProperties_.set(index, value);
     }

     private final void setControllerProperties(
        int index, TrackingConfigurationProtos$ConfigurationMap$Builder builderForValue) {
      ensureControllerPropertiesIsMutable();
      controllerProperties_.set(index, (TrackingConfigurationProtos$ConfigurationMap) builderForValue.build());
     }

     private final void addControllerProperties(TrackingConfigurationProtos$ConfigurationMap value) {
       if (value == null) { throw new NullPointerException(); }
      ensureControllerPropertiesIsMutable();
      controllerProperties_.add(value);
     }

     private final void addControllerProperties(
        int index, TrackingConfigurationProtos$ConfigurationMap value) {
       if (value == null) { throw new NullPointerException(); }
      ensureControllerPropertiesIsMutable();
      controllerProperties_.add(index, value);
     }

     private final void addControllerProperties(
        TrackingConfigurationProtos$ConfigurationMap$Builder builderForValue) {
      ensureControllerPropertiesIsMutable();
      controllerProperties_.add((TrackingConfigurationProtos$ConfigurationMap) builderForValue.build());
     }

     private final void addControllerProperties(
        int index, TrackingConfigurationProtos$ConfigurationMap$Builder builderForValue) {
      ensureControllerPropertiesIsMutable();
      controllerProperties_.add(index, (TrackingConfigurationProtos$ConfigurationMap) builderForValue.build());
     }

     final void addAllControllerProperties(
        Iterable values) {
      ensureControllerPropertiesIsMutable();
      AbstractMessageLite.addAll(values, controllerProperties_);
    }

     final void clearControllerProperties() {
      controllerProperties_ = emptyProtobufList();
    }

     final void removeControllerProperties(int index) {
      ensureControllerPropertiesIsMutable();
      controllerProperties_.remove(index);
    }

    public static TrackingConfigurationProtos$TrackingConfigurationInternal parseFrom(
          ByteBuffer data)
          {
        return (TrackingConfigurationProtos$TrackingConfigurationInternal)
                GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }

    public static TrackingConfigurationProtos$TrackingConfigurationInternal parseFrom(
          ByteBuffer data,
          ExtensionRegistryLite extensionRegistry)
           {
        return (TrackingConfigurationProtos$TrackingConfigurationInternal)
                GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

    public static TrackingConfigurationProtos$TrackingConfigurationInternal parseFrom(
          ByteString data)
           {
        return (TrackingConfigurationProtos$TrackingConfigurationInternal)
                GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }

    public static TrackingConfigurationProtos$TrackingConfigurationInternal parseFrom(
          ByteString data,
          ExtensionRegistryLite extensionRegistry)
           {
        return (TrackingConfigurationProtos$TrackingConfigurationInternal)
                GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

    public static TrackingConfigurationProtos$TrackingConfigurationInternal parseFrom(
          byte[] data)
           {
        return (TrackingConfigurationProtos$TrackingConfigurationInternal)
                GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }

    public static TrackingConfigurationProtos$TrackingConfigurationInternal parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry)
           {
        return (TrackingConfigurationProtos$TrackingConfigurationInternal)
                GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

    public static TrackingConfigurationProtos$TrackingConfigurationInternal parseFrom(InputStream input) 
          {
        return (TrackingConfigurationProtos$TrackingConfigurationInternal)
                GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
      }

    public static TrackingConfigurationProtos$TrackingConfigurationInternal parseFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
           {
        return (TrackingConfigurationProtos$TrackingConfigurationInternal)
                GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

    public static TrackingConfigurationProtos$TrackingConfigurationInternal parseDelimitedFrom(InputStream input)
          {
        return (TrackingConfigurationProtos$TrackingConfigurationInternal)
          parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static TrackingConfigurationProtos$TrackingConfigurationInternal parseDelimitedFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          {
        return (TrackingConfigurationProtos$TrackingConfigurationInternal)
          parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static TrackingConfigurationProtos$TrackingConfigurationInternal parseFrom(
          CodedInputStream input)
           {
        return (TrackingConfigurationProtos$TrackingConfigurationInternal)
                GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
      }

    public static TrackingConfigurationProtos$TrackingConfigurationInternal parseFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
           {
        return (TrackingConfigurationProtos$TrackingConfigurationInternal)
                GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

    public static TrackingConfigurationProtos$TrackingConfigurationInternal$Builder newBuilder() {
        return (TrackingConfigurationProtos$TrackingConfigurationInternal$Builder) DEFAULT_INSTANCE.createBuilder();
      }
    public static TrackingConfigurationProtos$TrackingConfigurationInternal$Builder newBuilder(TrackingConfigurationProtos$TrackingConfigurationInternal prototype) {
        return (TrackingConfigurationProtos$TrackingConfigurationInternal$Builder) DEFAULT_INSTANCE.createBuilder(prototype);
      }

    @Override
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method.ordinal()) {
        case 0: {
          return (byte) 1;
        }
        case 1: return null;
        case 2: {
            Object[] objects = new Object[] {
          "bitField0_",
          "trackingProperties_",
          "headsetProperties_",
          "controllerProperties_",
          TrackingConfigurationProtos$ConfigurationMap.class,
        };
            String info =
              "\u0001\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0001\u0000\u0001\t\u0000\u0002\t" +
              "\u0001\u0003\u001b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case 3: {
          return new TrackingConfigurationProtos$TrackingConfigurationInternal();
        }
        case 4: {
          return new TrackingConfigurationProtos$TrackingConfigurationInternal$Builder();
        }
        case 5: {
          return DEFAULT_INSTANCE;
        }
        case 6: {
           Parser parser =
               PARSER;
          // Lazily create the parser with double-checked locking
          if (parser == null) {
            synchronized (TrackingConfigurationProtos$TrackingConfigurationInternal.class) {
              parser = PARSER;
              if (parser == null) {
                PARSER =
                    parser =
                       new DefaultInstanceBasedParser(
                           DEFAULT_INSTANCE);
              }
            }
          }
          return parser;
      }
      default:
        throw new UnsupportedOperationException();
      }
    }


    public static final  TrackingConfigurationProtos$TrackingConfigurationInternal DEFAULT_INSTANCE;
    static {
      TrackingConfigurationProtos$TrackingConfigurationInternal defaultInstance = new TrackingConfigurationProtos$TrackingConfigurationInternal();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        TrackingConfigurationProtos$TrackingConfigurationInternal.class, defaultInstance);
    }

    public static TrackingConfigurationProtos$TrackingConfigurationInternal getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static volatile  Parser PARSER;

    public static  Parser parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    static void access$100(TrackingConfigurationProtos$TrackingConfigurationInternal internal,
          TrackingConfigurationProtos$ConfigurationMap value) {
      internal.setTrackingProperties(value);
    }

    static void access$200(TrackingConfigurationProtos$TrackingConfigurationInternal internal,
          TrackingConfigurationProtos$ConfigurationMap$Builder builderForValue) {
      internal.setTrackingProperties(builderForValue);
    }

    static void access$500(TrackingConfigurationProtos$TrackingConfigurationInternal internal,
          TrackingConfigurationProtos$ConfigurationMap value) {
      internal.setHeadsetProperties(value);
    }

    static void access$600(TrackingConfigurationProtos$TrackingConfigurationInternal internal,
          TrackingConfigurationProtos$ConfigurationMap$Builder builderForValue) {
      internal.setHeadsetProperties(builderForValue);
    }

    static void access$900(TrackingConfigurationProtos$TrackingConfigurationInternal internal, int index,
          TrackingConfigurationProtos$ConfigurationMap value) {
      internal.setControllerProperties(index, value);
    }

    static void access$1000(TrackingConfigurationProtos$TrackingConfigurationInternal internal, int index,
          TrackingConfigurationProtos$ConfigurationMap$Builder builderForValue) {
      internal.setControllerProperties(index, builderForValue);
    }

    static void access$1100(TrackingConfigurationProtos$TrackingConfigurationInternal internal,
          TrackingConfigurationProtos$ConfigurationMap value) {
      internal.addControllerProperties(value);
    }

    static void access$1200(TrackingConfigurationProtos$TrackingConfigurationInternal internal, int index,
          TrackingConfigurationProtos$ConfigurationMap value) {
      internal.addControllerProperties(index, value);
    }

    static void access$1300(TrackingConfigurationProtos$TrackingConfigurationInternal internal,
          TrackingConfigurationProtos$ConfigurationMap$Builder builderForValue) {
      internal.addControllerProperties(builderForValue);
    }

    static void access$1400(TrackingConfigurationProtos$TrackingConfigurationInternal internal, int index,
          TrackingConfigurationProtos$ConfigurationMap$Builder builderForValue) {
      internal.addControllerProperties(index, builderForValue);
    }
  }
