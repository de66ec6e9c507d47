/*
 * Cannot be instantiated; registerAllExtensions leaves the registry unchanged.
 */
package com.google.vr.sdk.proto;

import unnamed.ExtensionRegistryLite;

public final class Session {
    private Session() { }
    public static void registerAllExtensions(
        ExtensionRegistryLite registry) {
    }
}
