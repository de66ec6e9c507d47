package com.google.vr.vrcore.modules.sysui.critical;

import android.content.ComponentName;
import android.content.Context;
import android.util.SparseLongArray;

import com.google.vr.ndk.base.GvrLayout;
import com.google.vr.vrcore.modules.sysui.base.SysUiRenderer;

import java.util.BitSet;
import java.util.concurrent.TimeUnit;

import unnamed.VrComponentContext;
import unnamed.VrUtils;

/**
 * Manages the rendering of the critical (System UI status) overlay.
 */
public class CriticalOverlayApp {

    /**
     * Component of the critical overlay activity.
     */
    private static final ComponentName overlayActivityComponent =
            new ComponentName("com.google.vr.vrcore",
                    "com.google.vr.vrcore.experimental.sysui.critical.CriticalOverlayActivity");

    /**
     * Renderer for the overlay surface; its fade delay is written under its lock in
     * updateRenderDelay.
     */
    public final SysUiRenderer renderer;

    /**
     * Guards pendingRequests and delays; SystemMessage also takes this lock before writing delays.
     */
    public final Object lock;

    /**
     * The surface is made available only while this is true and at least one request is pending.
     */
    public boolean visible;

    /**
     * Bit set of requests for surface focus at any one time.
     */
    public final BitSet pendingRequests;

    /**
     * Request ID-indexed map of fade delays for the current surface request, if any.
     * Valid only if the corresponding bit in {@link #pendingRequests} is also set.
     */
    public final SparseLongArray delays;

    public CriticalOverlayApp(Context context) {
        GvrLayout layout = new GvrLayout(new VrComponentContext(context, overlayActivityComponent));
        layout.setAsyncReprojectionEnabled(true);

        long contextHandle = layout.getGvrApi().getNativeGvrContext();
        SysUiRenderer overlayRenderer = SysUiRenderer.create(
                nativeCreateCriticalOverlayRenderer(contextHandle), layout, "CritOverlayGLTh", false);

        lock = new Object();

        VrUtils.setProcessName("SysUi");

        renderer = overlayRenderer;

        // Start with 2 bits for our current requests (safety region + system messages)
        pendingRequests = new BitSet(2);
        // Keys match the request bits: 0 is taken by SafetyArrow, 1 by SystemMessage.
        delays = new SparseLongArray(2);
    }

    /**
     * Removes a surface request (no-op if it is not pending).
     */
    public final void releaseRequest(int request) {
        synchronized (lock) {
            if (!pendingRequests.get(request)) {
                return;
            }
            pendingRequests.clear(request);

            updateRenderDelay();
            // The surface is withdrawn only when the last pending request is released.
            if (pendingRequests.isEmpty()) {
                renderer.setSurfaceAvailable(false);
            }
        }
    }

    /**
     * Clears the fadeout delay for the system message request.
     */
    public final void clearFadeDelay() {
        synchronized (lock) {
            delays.delete(1);
            updateRenderDelay();
        }
    }

    /**
     * Adds a request for the global notice surface.
     */
    public final void addRequest(int request) {
        synchronized (lock) {
            if (pendingRequests.get(request)) {
                return;
            }
            pendingRequests.set(request);

            updateRenderDelay();
        }

        // Takes the lock itself; if not visible, the request stays pending and the surface stays
        // unavailable.
        updateVisibility();
    }

    public final void updateVisibility() {
        synchronized (lock) {
            if (visible && !pendingRequests.isEmpty()) {
                renderer.setSurfaceAvailable(true);
            }
        }
    }

    /**
     * Pushes the smallest fade delay among the pending requests out to the renderer.
     */
    public final void updateRenderDelay() {
        // With nothing pending, the renderer keeps its previous delay.
        if (!pendingRequests.isEmpty()) {
            long fadeOutDelay = Long.MAX_VALUE;
            for (int i = pendingRequests.nextSetBit(0); i >= 0; i = pendingRequests.nextSetBit(i + 1)) {
                // A pending request with no delay entry counts as 0 and pins the minimum there.
                // For example, bits {0, 1} with delays {1: 3550} give 0.
                long delay = delays.get(i, 0L);
                if (delay < fadeOutDelay) {
                    fadeOutDelay = delay;
                }
            }

            // Negative delays are clamped to 0.
            long delayMs = Math.max(fadeOutDelay, 0L);
            // The delay is the renderer's frame time offset; its render loop waits on the same lock
            // and re-reads the due time after each wake.
            synchronized (renderer.lock) {
                long delayNanos = TimeUnit.MILLISECONDS.toNanos(delayMs);
                // Waiters are woken only on a real change. For example, 3550 ms becomes
                // 3,550,000,000 ns.
                if (delayNanos != renderer.timeOffsetNanos) {
                    renderer.timeOffsetNanos = delayNanos;
                    renderer.lock.notifyAll();
                }
            }
        }
    }

    private static native long nativeCreateCriticalOverlayRenderer(long contextHandle);

}
