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
import unnamed.FloatList;
import unnamed.Parser;

public final class Session$RoomSetup extends GeneratedMessageLite implements Session$RoomSetupOrBuilder {
    public static final Session$RoomSetup DEFAULT_INSTANCE = new Session$RoomSetup();
    public static final int FORWARD_ANGLE_FIELD_NUMBER = 2;
    public static volatile Parser PARSER;
    public static final int PLAY_AREA_SETTINGS_FIELD_NUMBER = 3;
    public static final int POSITION_FIELD_NUMBER = 1;
    public int bitField0_;
    public float forwardAngle_;
    public Preferences$PlayAreaSettings playAreaSettings_;
    public FloatList position_ = emptyFloatList();
    public int positionMemoizedSerializedSize = -1;

    static {
        GeneratedMessageLite.registerDefaultInstance(Session$RoomSetup.class, DEFAULT_INSTANCE);
    }

    private Session$RoomSetup() {
    }

    public final List getPositionList() {
        return this.position_;
    }

    public final int getPositionCount() {
        return this.position_.size();
    }

    public final float getPosition(int i) {
        return this.position_.getFloat(i);
    }

    private final void ensurePositionIsMutable() {
        if (!this.position_.isModifiable()) {
            this.position_ = mutableCopy(this.position_);
        }
    }

    final void setPosition(int i, float f) {
        ensurePositionIsMutable();
        this.position_.setFloat(i, f);
    }

    final void addPosition(float f) {
        ensurePositionIsMutable();
        this.position_.addFloat(f);
    }

    final void addAllPosition(Iterable iterable) {
        ensurePositionIsMutable();
        AbstractMessageLite.addAll(iterable, this.position_);
    }

    final void clearPosition() {
        this.position_ = emptyFloatList();
    }

    public final boolean hasForwardAngle() {
        return (this.bitField0_ & 1) != 0;
    }

    public final float getForwardAngle() {
        return this.forwardAngle_;
    }

    final void setForwardAngle(float f) {
        this.bitField0_ |= 1;
        this.forwardAngle_ = f;
    }

    final void clearForwardAngle() {
        this.bitField0_ &= -2;
        this.forwardAngle_ = 0.0f;
    }

    public final boolean hasPlayAreaSettings() {
        return (this.bitField0_ & 2) != 0;
    }

    public final Preferences$PlayAreaSettings getPlayAreaSettings() {
        Preferences$PlayAreaSettings preferences$PlayAreaSettings = this.playAreaSettings_;
        return preferences$PlayAreaSettings == null ? Preferences$PlayAreaSettings.getDefaultInstance() : preferences$PlayAreaSettings;
    }

    private final void setPlayAreaSettings(Preferences$PlayAreaSettings preferences$PlayAreaSettings) {
        if (preferences$PlayAreaSettings != null) {
            this.playAreaSettings_ = preferences$PlayAreaSettings;
            this.bitField0_ |= 2;
            return;
        }
        throw new NullPointerException();
    }

    private final void setPlayAreaSettings(Preferences$PlayAreaSettings$Builder preferences$PlayAreaSettings$Builder) {
        this.playAreaSettings_ = (Preferences$PlayAreaSettings) preferences$PlayAreaSettings$Builder.build();
        this.bitField0_ |= 2;
    }

    final void mergePlayAreaSettings(Preferences$PlayAreaSettings preferences$PlayAreaSettings) {
        if (preferences$PlayAreaSettings != null) {
            Preferences$PlayAreaSettings preferences$PlayAreaSettings2 = this.playAreaSettings_;
            if (preferences$PlayAreaSettings2 == null || preferences$PlayAreaSettings2 == Preferences$PlayAreaSettings.getDefaultInstance()) {
                this.playAreaSettings_ = preferences$PlayAreaSettings;
            } else {
                this.playAreaSettings_ = (Preferences$PlayAreaSettings) ((Preferences$PlayAreaSettings$Builder) Preferences$PlayAreaSettings.newBuilder(this.playAreaSettings_).mergeFrom(preferences$PlayAreaSettings)).buildPartial();
            }
            this.bitField0_ |= 2;
            return;
        }
        throw new NullPointerException();
    }

    final void clearPlayAreaSettings() {
        this.playAreaSettings_ = null;
        this.bitField0_ &= -3;
    }

    public static Session$RoomSetup parseFrom(ByteBuffer byteBuffer) {
        return (Session$RoomSetup) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Session$RoomSetup parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite ExtensionRegistryLite) {
        return (Session$RoomSetup) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, ExtensionRegistryLite);
    }

    public static Session$RoomSetup parseFrom(ByteString ByteString) {
        return (Session$RoomSetup) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, ByteString);
    }

    public static Session$RoomSetup parseFrom(ByteString ByteString, ExtensionRegistryLite ExtensionRegistryLite) {
        return (Session$RoomSetup) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, ByteString, ExtensionRegistryLite);
    }

    public static Session$RoomSetup parseFrom(byte[] bArr) {
        return (Session$RoomSetup) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static Session$RoomSetup parseFrom(byte[] bArr, ExtensionRegistryLite ExtensionRegistryLite) {
        return (Session$RoomSetup) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, ExtensionRegistryLite);
    }

    public static Session$RoomSetup parseFrom(InputStream inputStream) {
        return (Session$RoomSetup) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Session$RoomSetup parseFrom(InputStream inputStream, ExtensionRegistryLite ExtensionRegistryLite) {
        return (Session$RoomSetup) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, ExtensionRegistryLite);
    }

    public static Session$RoomSetup parseDelimitedFrom(InputStream inputStream) {
        return (Session$RoomSetup) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Session$RoomSetup parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite ExtensionRegistryLite) {
        return (Session$RoomSetup) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, ExtensionRegistryLite);
    }

    public static Session$RoomSetup parseFrom(CodedInputStream CodedInputStream) {
        return (Session$RoomSetup) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, CodedInputStream);
    }

    public static Session$RoomSetup parseFrom(CodedInputStream CodedInputStream, ExtensionRegistryLite ExtensionRegistryLite) {
        return (Session$RoomSetup) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, CodedInputStream, ExtensionRegistryLite);
    }

    public static Session$RoomSetup$Builder newBuilder() {
        return (Session$RoomSetup$Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Session$RoomSetup$Builder newBuilder(Session$RoomSetup session$RoomSetup) {
        return (Session$RoomSetup$Builder) DEFAULT_INSTANCE.createBuilder(session$RoomSetup);
    }

    protected final Object dynamicMethod(MethodToInvoke MethodToInvoke, Object obj, Object obj2) {
        switch (MethodToInvoke.ordinal()) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                Object[] objArr = new Object[]{"bitField0_", "position_", "forwardAngle_", "playAreaSettings_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0001\u0000\u0001$\u0002\u0001\u0000\u0003\t\u0001", objArr);
            case 3:
                return new Session$RoomSetup();
            case 4:
                return new Session$RoomSetup$Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser Parser = PARSER;
                if (Parser == null) {
                    synchronized (Session$RoomSetup.class) {
                        Parser = PARSER;
                        if (Parser == null) {
                            Parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = Parser;
                        }
                    }
                }
                return Parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static Session$RoomSetup getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    // Lets the builder reach the private setters.
    static void accessSetPlayAreaSettings(Session$RoomSetup session$RoomSetup, Preferences$PlayAreaSettings preferences$PlayAreaSettings) {
        session$RoomSetup.setPlayAreaSettings(preferences$PlayAreaSettings);
    }

    static void accessSetPlayAreaSettings(Session$RoomSetup session$RoomSetup, Preferences$PlayAreaSettings$Builder builder) {
        session$RoomSetup.setPlayAreaSettings(builder);
    }
}
