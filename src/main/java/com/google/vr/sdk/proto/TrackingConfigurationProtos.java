/*
 * Non-instantiable outer class whose registerAllExtensions leaves the registry unchanged.
 */
package com.google.vr.sdk.proto;

import unnamed.ExtensionRegistryLite;

public final class TrackingConfigurationProtos {
    private TrackingConfigurationProtos() {}

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }
}
