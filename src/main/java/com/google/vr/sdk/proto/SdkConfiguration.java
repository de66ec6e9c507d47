/*
 * Holds no state; registerAllExtensions adds nothing to the given registry.
 */
package com.google.vr.sdk.proto;

import unnamed.ExtensionRegistryLite;

public final class SdkConfiguration {
    private SdkConfiguration() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistry) {
    }
}
