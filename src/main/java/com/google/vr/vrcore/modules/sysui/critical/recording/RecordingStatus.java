/*
 * Holds what the recording indicator needs: the overlay app, a native handle, the Lullaby event
 * factory and a listener set. It registers a receiver session for the recording-indicator display
 * action, with a RecordingIndicatorAction bound to this instance.
 */
package com.google.vr.vrcore.modules.sysui.critical.recording;

import android.content.Context;

import com.google.vr.vrcore.modules.sysui.critical.CriticalOverlayApp;

import unnamed.EventFactory;
import unnamed.ListenerSet;
import unnamed.ReceiverRegistration;
import unnamed.RecordingIndicatorAction;
import unnamed.VrUtils;

/**
 * Holds the state of the recording indicator on the critical overlay.
 */
public class RecordingStatus {
    public final ListenerSet listeners;
    public final Context context;
    public final long handle;
    public final CriticalOverlayApp overlayApp;
    public final ReceiverRegistration indicatorReceiver;
    public final EventFactory lullaby;

    /**
     * Takes the same kind of native handle that the constructor stores.
     */
    public native void nativeInitialize(long handle);

    public RecordingStatus(Context context, CriticalOverlayApp overlayApp, long handle,
                           EventFactory lullaby) {
        listeners = new ListenerSet();
        // The receiver is created before context, overlayApp, handle and lullaby are assigned, so
        // those fields are still unset if the action reads them during construction.
        indicatorReceiver = VrUtils.newSession(new RecordingIndicatorAction(this),
                "com.google.vr.vrcore.action.DISPLAY_RECORDING_INDICATOR");
        this.context = context;
        this.overlayApp = overlayApp;
        this.handle = handle;
        this.lullaby = lullaby;
    }

}
