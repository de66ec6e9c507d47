/*
 * Builder for MaintenanceConfigure messages; each constructor seeds ProtoBuilder with
 * MaintenanceConfigure.DEFAULT_INSTANCE, and the byte array passed to the public constructor is
 * not read.
 */
package com.google.vr.vrcore.controller.api;

import unnamed.MaintenanceConfigure;
import unnamed.MessageLiteOrBuilder;
import unnamed.ProtoBuilder;

public final class Maintenance$MaintenanceRequest$Configure$Builder extends ProtoBuilder implements MessageLiteOrBuilder {
    private Maintenance$MaintenanceRequest$Configure$Builder() {
        super(MaintenanceConfigure.DEFAULT_INSTANCE);
    }

    public Maintenance$MaintenanceRequest$Configure$Builder(byte[] unused) {
        super(MaintenanceConfigure.DEFAULT_INSTANCE);
    }
}
