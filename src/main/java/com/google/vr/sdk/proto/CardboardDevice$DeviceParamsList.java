/*
 * Holds a repeated list of DeviceParams messages in params_, its only field. Bytes decode through
 * parseFrom against DEFAULT_INSTANCE's layout, and lists are built through newBuilder, whose
 * addParams calls the package-private addParams here. Readers get the list and its size straight
 * from params_.
 */
package com.google.vr.sdk.proto;

import unnamed.DefaultInstanceBasedParser;
import unnamed.ExtensionRegistryLite;
import unnamed.GeneratedMessageLite;
import unnamed.MessageLiteOrBuilder;
import unnamed.MethodToInvoke;
import unnamed.Parser;
import unnamed.ProtobufList;

import java.util.List;

/** A list of viewer profiles (field 1), the headsets used most recently first. */
public final class CardboardDevice$DeviceParamsList extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /**
     * Starts as the shared empty list, which is read-only, so addParams copies it before the first
     * add.
     */
    public ProtobufList params_ = emptyProtobufList();

    public static final CardboardDevice$DeviceParamsList DEFAULT_INSTANCE = new CardboardDevice$DeviceParamsList();
    private static volatile Parser PARSER;

    static {
        registerDefaultInstance(CardboardDevice$DeviceParamsList.class, DEFAULT_INSTANCE);
    }

    public static CardboardDevice$DeviceParamsList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static CardboardDevice$DeviceParamsList parseFrom(byte[] data) {
        // Decodes the whole array; repeated profile entries are appended in the order they appear.
        return (CardboardDevice$DeviceParamsList) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CardboardDevice$DeviceParamsList parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) {
        return (CardboardDevice$DeviceParamsList) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    private CardboardDevice$DeviceParamsList() {
    }

    public static CardboardDevice$DeviceParamsList$Builder newBuilder() {
        return (CardboardDevice$DeviceParamsList$Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public List<CardboardDevice$DeviceParams> getParamsList() {
        // Returns params_ itself, not a copy.
        return params_;
    }

    public int getParamsCount() {
        // Gives 0 for a message with no profiles.
        return params_.size();
    }

    final void addParams(CardboardDevice$DeviceParams value) {
        // Null is rejected before the list is touched, so a failed add leaves params_ unchanged.
        if (value == null) {
            throw new NullPointerException();
        }
        // Copying only when read-only means the first add pays for a copy and later adds append in
        // place; for example, three adds make one copy.
        if (!params_.isModifiable()) {
            params_ = GeneratedMessageLite.mutableCopy(params_);
        }
        params_.add(value);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // The object array gives the list field and its element class, which the layout
                // needs to decode nested profiles.
                return newMessageInfo(DEFAULT_INSTANCE, "\0\1\0\0\1\1\1\0\1\0\1\33", new Object[]{"params_", CardboardDevice$DeviceParams.class});
            case 3:
                return new CardboardDevice$DeviceParamsList();
            case 4:
                return new CardboardDevice$DeviceParamsList$Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking, so concurrent first calls share one parser.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (CardboardDevice$DeviceParamsList.class) {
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
}
