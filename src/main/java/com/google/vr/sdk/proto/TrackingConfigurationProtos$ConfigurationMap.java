package com.google.vr.sdk.proto;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.Map;

import unnamed.ByteString;
import unnamed.CodedInputStream;
import unnamed.DefaultInstanceBasedParser;
import unnamed.ExtensionRegistryLite;
import unnamed.MapFieldLite;
import unnamed.GeneratedMessageLite;
import unnamed.MethodToInvoke;
import unnamed.Parser;

public final class TrackingConfigurationProtos$ConfigurationMap extends GeneratedMessageLite implements
        TrackingConfigurationProtos$ConfigurationMapOrBuilder
{
    public static final int BOOL_VALUES_FIELD_NUMBER = 6;
    public static final int BYTE_VALUES_FIELD_NUMBER = 7;
    public static final int DOUBLE_VALUES_FIELD_NUMBER = 4;
    public static final int FLOAT_VALUES_FIELD_NUMBER = 3;
    public static final int INT_VALUES_FIELD_NUMBER = 1;
    public static final int LONG_VALUES_FIELD_NUMBER = 2;
    public static final int STRING_VALUES_FIELD_NUMBER = 5;
    public static final TrackingConfigurationProtos$ConfigurationMap DEFAULT_INSTANCE;
    public static volatile Parser PARSER;
    public MapFieldLite boolValues_;
    public MapFieldLite byteValues_;
    public MapFieldLite doubleValues_;
    public MapFieldLite floatValues_;
    public MapFieldLite intValues_;
    public MapFieldLite longValues_;
    public MapFieldLite stringValues_;

    static {
        DEFAULT_INSTANCE = new TrackingConfigurationProtos$ConfigurationMap();
        registerDefaultInstance(TrackingConfigurationProtos$ConfigurationMap.class,
                DEFAULT_INSTANCE);
    }

    private TrackingConfigurationProtos$ConfigurationMap() {
        super();
        intValues_ = MapFieldLite.emptyMapField;
        longValues_ = MapFieldLite.emptyMapField;
        floatValues_ = MapFieldLite.emptyMapField;
        doubleValues_ = MapFieldLite.emptyMapField;
        stringValues_ = MapFieldLite.emptyMapField;
        boolValues_ = MapFieldLite.emptyMapField;
        byteValues_ = MapFieldLite.emptyMapField;
    }

    private final MapFieldLite internalGetBoolValues() {
        return boolValues_;
    }

    private final MapFieldLite internalGetByteValues() {
        return byteValues_;
    }

    private final MapFieldLite internalGetDoubleValues() {
        return doubleValues_;
    }

    private final MapFieldLite internalGetFloatValues() {
        return floatValues_;
    }

    private final MapFieldLite internalGetIntValues() {
        return intValues_;
    }

    private final MapFieldLite internalGetLongValues() {
        return longValues_;
    }

    private final MapFieldLite internalGetStringValues() {
        return stringValues_;
    }

    private final MapFieldLite internalGetMutableBoolValues() {
        if (!boolValues_.isMutable) {
            boolValues_ = boolValues_.mutableCopy();
        }
        return boolValues_;
    }

    final Map getMutableBoolValuesMap() {
        return internalGetMutableBoolValues();
    }
    private final MapFieldLite internalGetMutableByteValues() {
        if (!byteValues_.isMutable) {
            byteValues_ = byteValues_.mutableCopy();
        }
        return byteValues_;
    }

    final Map getMutableByteValuesMap() {
        return internalGetMutableByteValues();
    }
    private final MapFieldLite internalGetMutableDoubleValues() {
        if (!doubleValues_.isMutable) {
            doubleValues_ = doubleValues_.mutableCopy();
        }
        return doubleValues_;
    }

    final Map getMutableDoubleValuesMap() {
        return internalGetMutableDoubleValues();
    }
    private final MapFieldLite internalGetMutableFloatValues() {
        if (!floatValues_.isMutable) {
            floatValues_ = floatValues_.mutableCopy();
        }
        return floatValues_;
    }

    final Map getMutableFloatValuesMap() {
        return internalGetMutableFloatValues();
    }
    private final MapFieldLite internalGetMutableIntValues() {
        if (!intValues_.isMutable) {
            intValues_ = intValues_.mutableCopy();
        }
        return intValues_;
    }

    final Map getMutableIntValuesMap() {
        return internalGetMutableIntValues();
    }
    private final MapFieldLite internalGetMutableLongValues() {
        if (!longValues_.isMutable) {
            longValues_ = longValues_.mutableCopy();
        }
        return longValues_;
    }

    final Map getMutableLongValuesMap() {
        return internalGetMutableLongValues();
    }
    private final MapFieldLite internalGetMutableStringValues() {
        if (!stringValues_.isMutable) {
            stringValues_ = stringValues_.mutableCopy();
        }
        return stringValues_;
    }

    final Map getMutableStringValuesMap() {
        return internalGetMutableStringValues();
    }
    public static TrackingConfigurationProtos$ConfigurationMap parseFrom(ByteBuffer byteBuffer) {
        return (TrackingConfigurationProtos$ConfigurationMap) GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, byteBuffer);
    }

    public static TrackingConfigurationProtos$ConfigurationMap parseFrom(ByteBuffer byteBuffer,
            ExtensionRegistryLite extensionRegistryLite) {
        return (TrackingConfigurationProtos$ConfigurationMap) GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static TrackingConfigurationProtos$ConfigurationMap parseFrom(ByteString byteString) {
        return (TrackingConfigurationProtos$ConfigurationMap) GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, byteString);
    }

    public static TrackingConfigurationProtos$ConfigurationMap parseFrom(ByteString byteString,
            ExtensionRegistryLite extensionRegistryLite) {
        return (TrackingConfigurationProtos$ConfigurationMap) GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static TrackingConfigurationProtos$ConfigurationMap parseFrom(byte[] bArr) {
        return (TrackingConfigurationProtos$ConfigurationMap) GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, bArr);
    }

    public static TrackingConfigurationProtos$ConfigurationMap parseFrom(byte[] bArr,
            ExtensionRegistryLite extensionRegistryLite) {
        return (TrackingConfigurationProtos$ConfigurationMap) GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static TrackingConfigurationProtos$ConfigurationMap parseFrom(InputStream inputStream) {
        return (TrackingConfigurationProtos$ConfigurationMap) GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, inputStream);
    }

    public static TrackingConfigurationProtos$ConfigurationMap parseFrom(InputStream inputStream,
            ExtensionRegistryLite extensionRegistryLite) {
        return (TrackingConfigurationProtos$ConfigurationMap) GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static TrackingConfigurationProtos$ConfigurationMap parseDelimitedFrom(InputStream inputStream) {
        return (TrackingConfigurationProtos$ConfigurationMap) GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, inputStream);
    }

    public static TrackingConfigurationProtos$ConfigurationMap parseDelimitedFrom(InputStream inputStream,
            ExtensionRegistryLite extensionRegistryLite) {
        return (TrackingConfigurationProtos$ConfigurationMap) GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static TrackingConfigurationProtos$ConfigurationMap parseFrom(
            CodedInputStream codedInputStream) {
        return (TrackingConfigurationProtos$ConfigurationMap) GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, codedInputStream);
    }

    public static TrackingConfigurationProtos$ConfigurationMap parseFrom(
            CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        return (TrackingConfigurationProtos$ConfigurationMap) GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public final int getBoolValuesCount() {
        return internalGetBoolValues().size();
    }

    public final Map getBoolValuesMap() {
        return Collections.unmodifiableMap(internalGetBoolValues());
    }

    public final int getByteValuesCount() {
        return internalGetByteValues().size();
    }

    public final Map getByteValuesMap() {
        return Collections.unmodifiableMap(internalGetByteValues());
    }

    public final int getDoubleValuesCount() {
        return internalGetDoubleValues().size();
    }

    public final Map getDoubleValuesMap() {
        return Collections.unmodifiableMap(internalGetDoubleValues());
    }

    public final int getFloatValuesCount() {
        return internalGetFloatValues().size();
    }

    public final Map getFloatValuesMap() {
        return Collections.unmodifiableMap(internalGetFloatValues());
    }

    public final int getIntValuesCount() {
        return internalGetIntValues().size();
    }

    public final Map getIntValuesMap() {
        return Collections.unmodifiableMap(internalGetIntValues());
    }

    public final int getLongValuesCount() {
        return internalGetLongValues().size();
    }

    public final Map getLongValuesMap() {
        return Collections.unmodifiableMap(internalGetLongValues());
    }

    public final int getStringValuesCount() {
        return internalGetStringValues().size();
    }

    public final Map getStringValuesMap() {
        return Collections.unmodifiableMap(internalGetStringValues());
    }

    @Override
    public final boolean containsBoolValues(String str) {
        if (str == null) {
            throw new NullPointerException();
        }
        return internalGetBoolValues().containsKey(str);
    }

    @Override
    public final boolean containsByteValues(String str) {
        if (str == null) {
            throw new NullPointerException();
        }
        return internalGetByteValues().containsKey(str);
    }

    @Override
    public final boolean containsDoubleValues(String str) {
        if (str == null) {
            throw new NullPointerException();
        }
        return internalGetDoubleValues().containsKey(str);
    }

    @Override
    public final boolean containsFloatValues(String str) {
        if (str == null) {
            throw new NullPointerException();
        }
        return internalGetFloatValues().containsKey(str);
    }

    @Override
    public final boolean containsIntValues(String str) {
        if (str == null) {
            throw new NullPointerException();
        }
        return internalGetIntValues().containsKey(str);
    }

    @Override
    public final boolean containsLongValues(String str) {
        if (str == null) {
            throw new NullPointerException();
        }
        return internalGetLongValues().containsKey(str);
    }

    @Override
    public final boolean containsStringValues(String str) {
        if (str == null) {
            throw new NullPointerException();
        }
        return internalGetStringValues().containsKey(str);
    }

    public static TrackingConfigurationProtos$ConfigurationMap$Builder newBuilder() {
        return (TrackingConfigurationProtos$ConfigurationMap$Builder) DEFAULT_INSTANCE
                .createBuilder();
    }

    public static TrackingConfigurationProtos$ConfigurationMap$Builder newBuilder(
            TrackingConfigurationProtos$ConfigurationMap trackingConfigurationProtos$ConfigurationMap) {
        return (TrackingConfigurationProtos$ConfigurationMap$Builder) DEFAULT_INSTANCE
                .createBuilder(trackingConfigurationProtos$ConfigurationMap);
    }

    @Deprecated
    public final Map getBoolValues() {
        return getBoolValuesMap();
    }

    public final TrackingConfigurationProtos$BoolEntry getBoolValuesOrDefault(String str,
            TrackingConfigurationProtos$BoolEntry trackingConfigurationProtos$BoolEntry) {
        if (str != null) {
            MapFieldLite internalGetBoolValues = internalGetBoolValues();
            return internalGetBoolValues.containsKey(str) ? (TrackingConfigurationProtos$BoolEntry) internalGetBoolValues
                    .get(str) : trackingConfigurationProtos$BoolEntry;
        } else {
            throw new NullPointerException();
        }
    }

    public final TrackingConfigurationProtos$BoolEntry getBoolValuesOrThrow(String str) {
        if (str != null) {
            MapFieldLite internalGetBoolValues = internalGetBoolValues();
            if (internalGetBoolValues.containsKey(str)) {
                return (TrackingConfigurationProtos$BoolEntry) internalGetBoolValues.get(str);
            }
            throw new IllegalArgumentException();
        }
        throw new NullPointerException();
    }

    @Deprecated
    public final Map getByteValues() {
        return getByteValuesMap();
    }

    public final TrackingConfigurationProtos$BytesEntry getByteValuesOrDefault(String str,
            TrackingConfigurationProtos$BytesEntry trackingConfigurationProtos$BytesEntry) {
        if (str != null) {
            MapFieldLite internalGetByteValues = internalGetByteValues();
            return internalGetByteValues.containsKey(str) ? (TrackingConfigurationProtos$BytesEntry) internalGetByteValues
                    .get(str) : trackingConfigurationProtos$BytesEntry;
        } else {
            throw new NullPointerException();
        }
    }

    public final TrackingConfigurationProtos$BytesEntry getByteValuesOrThrow(String str) {
        if (str != null) {
            MapFieldLite internalGetByteValues = internalGetByteValues();
            if (internalGetByteValues.containsKey(str)) {
                return (TrackingConfigurationProtos$BytesEntry) internalGetByteValues.get(str);
            }
            throw new IllegalArgumentException();
        }
        throw new NullPointerException();
    }

    @Deprecated
    public final Map getDoubleValues() {
        return getDoubleValuesMap();
    }

    public final TrackingConfigurationProtos$DoubleEntry getDoubleValuesOrDefault(String str,
            TrackingConfigurationProtos$DoubleEntry trackingConfigurationProtos$DoubleEntry) {
        if (str != null) {
            MapFieldLite internalGetDoubleValues = internalGetDoubleValues();
            return internalGetDoubleValues.containsKey(str) ? (TrackingConfigurationProtos$DoubleEntry) internalGetDoubleValues
                    .get(str) : trackingConfigurationProtos$DoubleEntry;
        } else {
            throw new NullPointerException();
        }
    }

    public final TrackingConfigurationProtos$DoubleEntry getDoubleValuesOrThrow(String str) {
        if (str != null) {
            MapFieldLite internalGetDoubleValues = internalGetDoubleValues();
            if (internalGetDoubleValues.containsKey(str)) {
                return (TrackingConfigurationProtos$DoubleEntry) internalGetDoubleValues.get(str);
            }
            throw new IllegalArgumentException();
        }
        throw new NullPointerException();
    }

    @Deprecated
    public final Map getFloatValues() {
        return getFloatValuesMap();
    }

    public final TrackingConfigurationProtos$FloatEntry getFloatValuesOrDefault(String str,
            TrackingConfigurationProtos$FloatEntry trackingConfigurationProtos$FloatEntry) {
        if (str != null) {
            MapFieldLite internalGetFloatValues = internalGetFloatValues();
            return internalGetFloatValues.containsKey(str) ? (TrackingConfigurationProtos$FloatEntry) internalGetFloatValues
                    .get(str) : trackingConfigurationProtos$FloatEntry;
        } else {
            throw new NullPointerException();
        }
    }

    public final TrackingConfigurationProtos$FloatEntry getFloatValuesOrThrow(String str) {
        if (str != null) {
            MapFieldLite internalGetFloatValues = internalGetFloatValues();
            if (internalGetFloatValues.containsKey(str)) {
                return (TrackingConfigurationProtos$FloatEntry) internalGetFloatValues.get(str);
            }
            throw new IllegalArgumentException();
        }
        throw new NullPointerException();
    }

    @Deprecated
    public final Map getIntValues() {
        return getIntValuesMap();
    }

    public final TrackingConfigurationProtos$IntEntry getIntValuesOrDefault(String str,
            TrackingConfigurationProtos$IntEntry trackingConfigurationProtos$IntEntry) {
        if (str != null) {
            MapFieldLite internalGetIntValues = internalGetIntValues();
            return internalGetIntValues.containsKey(str) ? (TrackingConfigurationProtos$IntEntry) internalGetIntValues
                    .get(str) : trackingConfigurationProtos$IntEntry;
        } else {
            throw new NullPointerException();
        }
    }

    public final TrackingConfigurationProtos$IntEntry getIntValuesOrThrow(String str) {
        if (str != null) {
            MapFieldLite internalGetIntValues = internalGetIntValues();
            if (internalGetIntValues.containsKey(str)) {
                return (TrackingConfigurationProtos$IntEntry) internalGetIntValues.get(str);
            }
            throw new IllegalArgumentException();
        }
        throw new NullPointerException();
    }

    @Deprecated
    public final Map getLongValues() {
        return getLongValuesMap();
    }

    public final TrackingConfigurationProtos$LongEntry getLongValuesOrDefault(String str,
            TrackingConfigurationProtos$LongEntry trackingConfigurationProtos$LongEntry) {
        if (str != null) {
            MapFieldLite internalGetLongValues = internalGetLongValues();
            return internalGetLongValues.containsKey(str) ? (TrackingConfigurationProtos$LongEntry) internalGetLongValues
                    .get(str) : trackingConfigurationProtos$LongEntry;
        } else {
            throw new NullPointerException();
        }
    }

    public final TrackingConfigurationProtos$LongEntry getLongValuesOrThrow(String str) {
        if (str != null) {
            MapFieldLite internalGetLongValues = internalGetLongValues();
            if (internalGetLongValues.containsKey(str)) {
                return (TrackingConfigurationProtos$LongEntry) internalGetLongValues.get(str);
            }
            throw new IllegalArgumentException();
        }
        throw new NullPointerException();
    }

    @Deprecated
    public final Map getStringValues() {
        return getStringValuesMap();
    }

    public final TrackingConfigurationProtos$StringEntry getStringValuesOrDefault(String str,
            TrackingConfigurationProtos$StringEntry trackingConfigurationProtos$StringEntry) {
        if (str != null) {
            MapFieldLite internalGetStringValues = internalGetStringValues();
            return internalGetStringValues.containsKey(str) ? (TrackingConfigurationProtos$StringEntry) internalGetStringValues
                    .get(str) : trackingConfigurationProtos$StringEntry;
        } else {
            throw new NullPointerException();
        }
    }

    public final TrackingConfigurationProtos$StringEntry getStringValuesOrThrow(String str) {
        if (str != null) {
            MapFieldLite internalGetStringValues = internalGetStringValues();
            if (internalGetStringValues.containsKey(str)) {
                return (TrackingConfigurationProtos$StringEntry) internalGetStringValues.get(str);
            }
            throw new IllegalArgumentException();
        }
        throw new NullPointerException();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                Object[] objArr = new Object[]{"intValues_",
                        TrackingConfigurationProtos$ConfigurationMap$IntValuesDefaultEntryHolder.defaultEntry,
                        "longValues_",
                        TrackingConfigurationProtos$ConfigurationMap$LongValuesDefaultEntryHolder.defaultEntry,
                        "floatValues_",
                        TrackingConfigurationProtos$ConfigurationMap$FloatValuesDefaultEntryHolder.defaultEntry,
                        "doubleValues_",
                        TrackingConfigurationProtos$ConfigurationMap$DoubleValuesDefaultEntryHolder.defaultEntry,
                        "stringValues_",
                        TrackingConfigurationProtos$ConfigurationMap$StringValuesDefaultEntryHolder.defaultEntry,
                        "boolValues_",
                        TrackingConfigurationProtos$ConfigurationMap$BoolValuesDefaultEntryHolder.defaultEntry,
                        "byteValues_",
                        TrackingConfigurationProtos$ConfigurationMap$ByteValuesDefaultEntryHolder.defaultEntry};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0007\u0000\u0000\u0001\u0007\u0007\u0007\u0000\u0000\u00012\u00022\u00032\u00042\u00052\u00062\u0007" +
                        '2', objArr);
            case 3:
                return new TrackingConfigurationProtos$ConfigurationMap();
            case 4:
                return new TrackingConfigurationProtos$ConfigurationMap$Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (TrackingConfigurationProtos$ConfigurationMap.class) {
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

    public static TrackingConfigurationProtos$ConfigurationMap getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
