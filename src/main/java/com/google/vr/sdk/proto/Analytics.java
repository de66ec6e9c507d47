/*
 * Holder class with no instances; registerAllExtensions adds nothing to the registry.
 */
package com.google.vr.sdk.proto;

import unnamed.ExtensionRegistryLite;

public final class Analytics {
    private Analytics() {}
    
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {}
}
