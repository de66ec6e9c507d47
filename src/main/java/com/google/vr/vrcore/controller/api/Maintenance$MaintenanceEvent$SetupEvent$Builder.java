/*
 * Builder for MaintenanceSetupEvent messages; each constructor hands
 * MaintenanceSetupEvent.DEFAULT_INSTANCE to ProtoBuilder, and the byte array given to the public
 * constructor is not read.
 */
package com.google.vr.vrcore.controller.api;

import unnamed.MaintenanceSetupEvent;
import unnamed.MessageLiteOrBuilder;
import unnamed.ProtoBuilder;

public final class Maintenance$MaintenanceEvent$SetupEvent$Builder extends ProtoBuilder implements MessageLiteOrBuilder {
    private Maintenance$MaintenanceEvent$SetupEvent$Builder() {
        super(MaintenanceSetupEvent.DEFAULT_INSTANCE);
    }

    public Maintenance$MaintenanceEvent$SetupEvent$Builder(byte[] unused) {
        super(MaintenanceSetupEvent.DEFAULT_INSTANCE);
    }
}
