/*
 * Builder for MaintenanceRequest messages, the outer request that CilantroUpdateActivity and
 * SetupActivity fill and send; both constructors start from MaintenanceRequest.DEFAULT_INSTANCE.
 */
package com.google.vr.vrcore.controller.api;

import unnamed.MaintenanceRequest;
import unnamed.MessageLiteOrBuilder;
import unnamed.ProtoBuilder;

public final class Maintenance$MaintenanceRequest$Builder extends ProtoBuilder implements MessageLiteOrBuilder {
    private Maintenance$MaintenanceRequest$Builder() {
        super(MaintenanceRequest.DEFAULT_INSTANCE);
    }

    public Maintenance$MaintenanceRequest$Builder(byte[] unused) {
        super(MaintenanceRequest.DEFAULT_INSTANCE);
    }
}
