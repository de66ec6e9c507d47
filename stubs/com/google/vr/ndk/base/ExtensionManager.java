// Stand-in for ExtensionManager of the maker's GVR NDK (com.google.vr.ndk.base): the interface
// through which an app's GvrLayout drives an extension (such as the performance overlay) that it
// loads from this package. Only the calls that the extensions here implement.
package com.google.vr.ndk.base;

import android.view.ViewGroup;

import unnamed.TelemetryReporter;

public interface ExtensionManager {
    void initialize(ViewGroup parentView, GvrApi gvrApi);

    void onPause();

    void onResume();

    void setEnabled(boolean enabled);

    void shutdown();

    void reportTelemetry(TelemetryReporter telemetryReporter);

    boolean bootsToVr();
}
