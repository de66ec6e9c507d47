/*
 * Builder for MaintenanceUpdateEvent messages; both constructors pass
 * MaintenanceUpdateEvent.DEFAULT_INSTANCE to the ProtoBuilder base, and the public constructor's
 * byte array argument is not read at all.
 */
package com.google.vr.vrcore.controller.api;

import unnamed.MaintenanceUpdateEvent;
import unnamed.MessageLiteOrBuilder;
import unnamed.ProtoBuilder;

public final class Maintenance$MaintenanceEvent$UpdateEvent$Builder extends ProtoBuilder implements MessageLiteOrBuilder {
    private Maintenance$MaintenanceEvent$UpdateEvent$Builder() {
        super(MaintenanceUpdateEvent.DEFAULT_INSTANCE);
    }

    public Maintenance$MaintenanceEvent$UpdateEvent$Builder(byte[] unused) {
        super(MaintenanceUpdateEvent.DEFAULT_INSTANCE);
    }
}
