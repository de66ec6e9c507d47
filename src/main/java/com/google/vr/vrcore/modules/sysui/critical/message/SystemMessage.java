package com.google.vr.vrcore.modules.sysui.critical.message;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.ArrayMap;

import com.google.vr.internal.lullaby.Event;
import com.google.vr.vrcore.modules.sysui.critical.CriticalOverlayApp;

import java.util.TreeSet;

import unnamed.CancelMessageAction;
import unnamed.DisplayMessageAction;
import unnamed.EventFactory;
import unnamed.EventListener;
import unnamed.ListenerSet;
import unnamed.NativeMessageBridge;
import unnamed.ReceiverRegistration;
import unnamed.SystemMessageReceiver;
import unnamed.SystemMessageRecord;
import unnamed.SystemMessageStateListener;
import unnamed.VrUtils;

/**
 * Queues system messages and displays them on the critical overlay.
 */
public class SystemMessage {

    public native void nativeInitialize(long scene);

    public native void nativeDisplayImageSystemMessage(
            long scene, Bitmap image, float width, float height, long durationMs);

    public final Context context;

    public final EventFactory lullaby;

    public final CriticalOverlayApp overlayApp;

    public final NativeMessageBridge nativeBridge;

    public final SystemMessageReceiver statusReceiver;

    public SystemMessageRecord currentMessage;

    public final ListenerSet dispatcher;

    public final EventListener stateListener;

    public final ReceiverRegistration displayReceiver;

    public final ReceiverRegistration cancelReceiver;

    public final TreeSet pendingMessages;

    public final ArrayMap messagesById;

    public SystemMessage(
            Context context, CriticalOverlayApp overlayApp, EventFactory lullaby, long scene) {
        dispatcher = new ListenerSet();
        stateListener = new SystemMessageStateListener(this);

        displayReceiver =
                VrUtils.newSession(
                        new DisplayMessageAction(this), "com.google.vr.vrcore.action.DISPLAY_SYSTEM_MESSAGE");
        cancelReceiver =
                VrUtils.newSession(
                        new CancelMessageAction(this), "com.google.vr.vrcore.action.CANCEL_SYSTEM_MESSAGE");

        pendingMessages = new TreeSet();
        messagesById = new ArrayMap();
        currentMessage = null;

        this.context = context;
        this.overlayApp = overlayApp;
        this.lullaby = lullaby;
        nativeBridge = new NativeMessageBridge(this, scene);
        statusReceiver = new SystemMessageReceiver(context, this);
    }

    /**
     * Called when the current message has fully faded in. Sets the fade-out delay of the
     * message request to the message's duration plus a small margin.
     */
    void onSystemMessageCompleteFadeIn() {
        // Duration type 2 gives 3500 + 50 = 3550 ms, stored under request key 1.
        long delay = durationFor(currentMessage.duration) + 50L;
        synchronized (overlayApp.lock) {
            overlayApp.delays.put(1, delay);
            // If request 1 is not pending, the value waits in delays until addRequest(1)
            // recomputes.
            if (overlayApp.pendingRequests.get(1)) {
                overlayApp.updateRenderDelay();
            }
        }
    }

    /**
     * Called when the current message starts fading out. Clears the message's fade-out delay.
     */
    void onSystemMessageStartFadeOut() {
        overlayApp.clearFadeDelay();
    }

    /**
     * Enqueues a {@link SystemMessageRecord} for display. If the active message has the same
     * {@code id} and the new message may update it in place, it is replaced and
     * {@code showCurrent} is called. Otherwise the message is enqueued for future display, and
     * the active message is cancelled if the new message has the same id, or has priority 3
     * while the active one has a lower priority.
     */
    public final void enqueue(SystemMessageRecord message) {
        // An in-place update replaces the shown record directly and never touches the queue or
        // messagesById.
        if (currentMessage != null && currentMessage.id == message.id && message.updateInPlace) {
            currentMessage = message;
            showCurrent();
            return;
        }

        // messagesById keeps one queued record per id, so a newer message with the same id
        // displaces the older one from the queue.
        SystemMessageRecord replaced = (SystemMessageRecord) messagesById.put(message.id, message);
        if (replaced != null) {
            pendingMessages.remove(replaced);
        }
        pendingMessages.add(message);

        if (currentMessage != null) {
            // The new message stays queued; only the shown one is cancelled. This happens for the
            // same id without in-place update, or for priority 3 over a lower priority.
            if ((message.priority == 3 && currentMessage.priority < 3) || message.id == currentMessage.id) {
                cancelMessage();
            }
        } else {
            // Nothing is on screen, so the head of the queue is shown at once.
            showNext();
        }
    }

    /**
     * Clears the fade-out delay and asks Lullaby to cancel the displayed message.
     */
    public final void cancelMessage() {
        overlayApp.clearFadeDelay();
        lullaby.getDispatcher().send(lullaby.createEvent("vrcore::sysui::CancelSystemMessageEvent"));
    }

    private final void showCurrent() {
        if (currentMessage.text != null) {
            // Text messages are displayed through a Lullaby event.
            Event event = lullaby.createEvent("vrcore::sysui::DisplayTextSystemMessageEvent");
            event.setValue("text", currentMessage.text);
            event.setValue("duration", Long.valueOf(durationFor(currentMessage.duration)));
            lullaby.getDispatcher().send(event);
        } else if (currentMessage.image != null) {
            // Used only when text is null; if both text and image are null, nothing is drawn but
            // request 1 is still added.
            nativeBridge.owner.nativeDisplayImageSystemMessage(nativeBridge.handle, currentMessage.image,
                    currentMessage.width, currentMessage.height, durationFor(currentMessage.duration));
        }

        // Drops the previous message's delay; the new delay is set in
        // onSystemMessageCompleteFadeIn once this one has faded in.
        overlayApp.clearFadeDelay();
        overlayApp.addRequest(1);
    }

    public final void showNext() {
        // Takes the greatest record by the TreeSet's ordering.
        SystemMessageRecord message = (SystemMessageRecord) pendingMessages.pollLast();
        if (message != null) {
            // Removes the id so a later message with the same id is not treated as replacing this
            // one in the queue.
            messagesById.remove(Integer.valueOf(message.id));
            currentMessage = message;
            showCurrent();
        } else {
            // An empty queue leaves no current message, so the next enqueue shows immediately.
            currentMessage = null;
        }
    }

    /**
     * Returns milliseconds: type 2 gives 3500, type 3 gives 6000, and any other value gives 2000.
     */
    static long durationFor(int type) {
        switch (type) {
            case 2:
                return 3500L;
            case 3:
                return 6000L;
            default:
                return 2000L;
        }
    }

}
