/*
 * Builder for MaintenanceRequestSetup messages, filled by SetupActivity.sendSetupRequest; both
 * constructors start from MaintenanceRequestSetup.DEFAULT_INSTANCE and ignore any byte array
 * argument.
 */
package com.google.vr.vrcore.controller.api;

import unnamed.MaintenanceRequestSetup;
import unnamed.MessageLiteOrBuilder;
import unnamed.ProtoBuilder;

public final class Maintenance$MaintenanceRequest$Setup$Builder extends ProtoBuilder implements MessageLiteOrBuilder {
    private Maintenance$MaintenanceRequest$Setup$Builder() {
        super(MaintenanceRequestSetup.DEFAULT_INSTANCE);
    }

    public Maintenance$MaintenanceRequest$Setup$Builder(byte[] unused) {
        super(MaintenanceRequestSetup.DEFAULT_INSTANCE);
    }
}
