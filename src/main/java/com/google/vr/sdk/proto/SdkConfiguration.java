package com.google.vr.sdk.proto;

import unnamed.csb;

public final class SdkConfiguration {
    private SdkConfiguration() {
    }

    /**
     * Does nothing, so no extensions are added to the registry.
     */
    public static void registerAllExtensions(csb extensionRegistry) {
    }
}
