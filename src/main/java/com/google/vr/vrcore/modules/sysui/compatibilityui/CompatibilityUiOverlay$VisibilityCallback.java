package com.google.vr.vrcore.modules.sysui.compatibilityui;

/** Callback type passed to the native visibility registration. */
public interface CompatibilityUiOverlay$VisibilityCallback {
    void onChangeVisibility(boolean visible);
}
