/*
 * Edits a DaydreamInternalParams message held in the builder's instance, which starts from the
 * default instance. Each setter calls copyOnWrite first, then stores the value and ORs the field's
 * presence bit into bitField0_, and returns this so calls chain. The alignment-marker methods go
 * through mutableMarkers instead, which swaps a read-only list for a modifiable copy before any
 * add.
 */
package com.google.vr.sdk.proto;

import java.util.List;
import unnamed.AbstractMessageLite;
import unnamed.GeneratedMessageLite;
import unnamed.ProtoBuilder;
import unnamed.ProtobufList;

public final class CardboardDevice$DaydreamInternalParams$Builder extends ProtoBuilder {
    CardboardDevice$DaydreamInternalParams$Builder() {
        super(CardboardDevice$DaydreamInternalParams.DEFAULT_INSTANCE);
    }

    public final CardboardDevice$DaydreamInternalParams$Builder setVersion(int value) {
        copyOnWrite();
        CardboardDevice$DaydreamInternalParams message = (CardboardDevice$DaydreamInternalParams) instance;
        message.version_ = value;
        // Bit 0x1 records version as set; the next two setters use bits 0x2 and 0x4 the same way.
        message.bitField0_ |= 0x1;
        return this;
    }

    public final CardboardDevice$DaydreamInternalParams$Builder setUseRotationalAlignmentCorrection(boolean value) {
        copyOnWrite();
        CardboardDevice$DaydreamInternalParams message = (CardboardDevice$DaydreamInternalParams) instance;
        message.useRotationalAlignmentCorrection_ = value;
        message.bitField0_ |= 0x2;
        return this;
    }

    public final CardboardDevice$DaydreamInternalParams$Builder setVignetteParams(CardboardDevice$VignetteParams value) {
        copyOnWrite();
        CardboardDevice$DaydreamInternalParams message = (CardboardDevice$DaydreamInternalParams) instance;
        // A null value throws NullPointerException here, after copyOnWrite but before the field or
        // its bit changes.
        value.getClass();
        message.vignetteParams_ = value;
        message.bitField0_ |= 0x4;
        return this;
    }

    public final List<CardboardDevice$ScreenAlignmentMarker> getAlignmentMarkersList() {
        return ((CardboardDevice$DaydreamInternalParams) instance).getAlignmentMarkersList();
    }

    public final CardboardDevice$DaydreamInternalParams$Builder addAlignmentMarkers(CardboardDevice$ScreenAlignmentMarker value) {
        // The null check runs before copyOnWrite, so a null marker throws without copying the
        // message.
        value.getClass();
        copyOnWrite();
        mutableMarkers().add(value);
        return this;
    }

    public final CardboardDevice$DaydreamInternalParams$Builder addAllAlignmentMarkers(Iterable<CardboardDevice$ScreenAlignmentMarker> values) {
        copyOnWrite();
        // Appends to any markers already present; call clearAlignmentMarkers first to replace
        // them.
        AbstractMessageLite.addAll(values, mutableMarkers());
        return this;
    }

    /**
     * Swaps in an empty list instead of clearing in place, which leaves the old list object itself
     * unchanged.
     */
    public final CardboardDevice$DaydreamInternalParams$Builder clearAlignmentMarkers() {
        copyOnWrite();
        ((CardboardDevice$DaydreamInternalParams) instance).alignmentMarkers_ = GeneratedMessageLite.emptyProtobufList();
        return this;
    }

    private ProtobufList mutableMarkers() {
        CardboardDevice$DaydreamInternalParams message = (CardboardDevice$DaydreamInternalParams) instance;
        // A read-only list, such as the shared empty list, is replaced by a modifiable copy of
        // itself before it is returned for writing.
        if (!message.alignmentMarkers_.isModifiable()) {
            message.alignmentMarkers_ = GeneratedMessageLite.mutableCopy(message.alignmentMarkers_);
        }
        return message.alignmentMarkers_;
    }

    /** A new builder holding a copy of this one's message. */
    @Override
    public final CardboardDevice$DaydreamInternalParams$Builder clone() {
        CardboardDevice$DaydreamInternalParams$Builder copy = new CardboardDevice$DaydreamInternalParams$Builder();
        // buildPartial yields the current message, and mergeFrom copies its fields into the fresh
        // builder that began from the default instance.
        copy.mergeFrom(buildPartial());
        return copy;
    }
}
