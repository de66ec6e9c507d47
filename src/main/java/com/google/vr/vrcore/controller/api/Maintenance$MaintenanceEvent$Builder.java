/*
 * Builder for MaintenanceEvent messages: both constructors start the ProtoBuilder base from
 * MaintenanceEvent.DEFAULT_INSTANCE, and the public one does not read its byte array.
 */
package com.google.vr.vrcore.controller.api;

import unnamed.MaintenanceEvent;
import unnamed.MessageLiteOrBuilder;
import unnamed.ProtoBuilder;

public final class Maintenance$MaintenanceEvent$Builder extends ProtoBuilder implements MessageLiteOrBuilder {
    private Maintenance$MaintenanceEvent$Builder() {
        super(MaintenanceEvent.DEFAULT_INSTANCE);
    }

    public Maintenance$MaintenanceEvent$Builder(byte[] unused) {
        super(MaintenanceEvent.DEFAULT_INSTANCE);
    }
}
