/*
 * Builder for MaintenanceRequestUpdate messages, filled by
 * CilantroUpdateActivity.sendUpdateRequest; both constructors start from
 * MaintenanceRequestUpdate.DEFAULT_INSTANCE and ignore the byte array argument.
 */
package com.google.vr.vrcore.controller.api;

import unnamed.MaintenanceRequestUpdate;
import unnamed.MessageLiteOrBuilder;
import unnamed.ProtoBuilder;

public final class Maintenance$MaintenanceRequest$Update$Builder extends ProtoBuilder implements MessageLiteOrBuilder {
    private Maintenance$MaintenanceRequest$Update$Builder() {
        super(MaintenanceRequestUpdate.DEFAULT_INSTANCE);
    }

    public Maintenance$MaintenanceRequest$Update$Builder(byte[] unused) {
        super(MaintenanceRequestUpdate.DEFAULT_INSTANCE);
    }
}
