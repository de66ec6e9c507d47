/*
 * Java side of the VR compositor: the constructor loads the native library, then builds settings,
 * renderer, fade manager and a main-looper handler. When the device and a backend setting allow
 * it, the constructor also builds a system-alert UI overlay view, a pre-draw listener and a
 * primary-display visibility receiver. The native methods all take the long handle produced by
 * nativeCreate. Layout and fade changes arrive on the caller's thread and are posted as tasks to
 * the GL thread in renderHandler; while that is null the task is skipped, though the layout string
 * is still recorded. The first style-1 fade is additionally broadcast once.
 */
package com.google.vr.vrcore.compositor;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Surface;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.google.vr.cardboard.UiLayer;
import com.google.vr.vrcore.R;
import com.google.vr.vrcore.compositor.performance.PerformanceOverlayService;
import com.google.vr.vrcore.library.NativeLibraryLoader;

import unnamed.CompositorFadeManager;
import unnamed.CompositorGlThread;
import unnamed.CompositorRenderer;
import unnamed.CompositorSession;
import unnamed.DaydreamHelper;
import unnamed.DeviceUtils;
import unnamed.FadeListener;
import unnamed.FadeOverlayTask;
import unnamed.GConfigManager;
import unnamed.ListenerHandle;
import unnamed.MainHandlerCallback;
import unnamed.NativeSampleSource;
import unnamed.OverlayCallback;
import unnamed.PrimaryDisplayVisibilityReceiver;
import unnamed.ReceiverRegistration;
import unnamed.SystemAlertOverlay;
import unnamed.UiAlphaSetter;
import unnamed.UiLayerPreDrawListener;
import unnamed.UiLayoutTask;
import unnamed.VrSettings;
import unnamed.VrUtils;

public class VrCoreCompositor implements FadeListener {

    public final CompositorFadeManager surfaceHolder;
    public final Context context;
    final public WindowManager windowManager;
    public Bitmap screenshotBitmap;
    public final Object lock = new Object();
    private GConfigManager resourceLoader;
    public boolean created = false;
    public boolean resumed = false;
    public boolean hasFirstFrame;
    public boolean debugEnabled;
    public boolean escapeTextEnabled;
    public CompositorGlThread renderHandler;
    public Bitmap fadeBitmap;
    public boolean firstFadeInSent;
    /**
     * Stays "LAYOUT_NONE" unless the constructor creates the overlay view, which switches it to
     * "REGULAR_LAYOUT".
     */
    public String uiLayout = "LAYOUT_NONE";
    public Bitmap overlayBitmap;
    public CompositorRenderer uiLayer;
    public VrSettings vrSettings;
    public Bitmap logoBitmap;
    public SystemAlertOverlay uiLayerView;
    public CompositorSession session;
    public ListenerHandle layoutHelper;
    public final ViewTreeObserver.OnPreDrawListener preDrawListener;
    public final Handler mainHandler;
    OverlayCallback frameListener = new UiAlphaSetter(this);
    public ReceiverRegistration primaryDisplayReceiver;
    /**
     * Returns the native handle that every other native method here receives as ptr.
     */
    public native long nativeCreate(byte[] viewerParamBytes, byte[] cardboardParamBytes, boolean escapeText, boolean debugEnabled);
    public native void nativeCreateUiOverlaySurface(long ptr);
    public native Surface nativeGetUiOverlaySurface(long ptr);
    public native void nativeUpdateSchedulerPolicy(long ptr);
    public native void nativeDestroy(long ptr);
    public native void nativeOnPause(long ptr);
    public native void nativeOnResume(long ptr);
    public native void nativeOnGlContextReady(long ptr);
    public native void nativeOnDrawFrame(long ptr);
    public native void nativeTakeScreenshot(long ptr, String path);
    public native void nativeRefreshPerformanceMonitoringSetting(long ptr);
    public native void nativeSetSysUiPid(long ptr, int pid);
    public native void nativeSetCurrentAppPid(long ptr, int pid);
    public native boolean nativeIsTrackingRunning(long ptr);
    public native byte[] nativeGetSerializedAnalyticsSample(long ptr);
    public native float nativeGetAsyncReprojectionFps(long ptr);
    public native int nativeGetAsyncReprojectionTotalNumMissedVsyncs(long ptr);
    public native void nativeApplyFadeOverlay(long ptr, int idx, int arg2, long fadeLength, int argb);
    public native String nativeDumpState(long ptr, String prefix);



    public VrCoreCompositor(Context ctxt) {

        VrSettings settings = new VrSettings(ctxt);

        VrUtils.setProcessName("Compositor");

        // Loaded first so the native methods resolve before any collaborator built below can call
        // them.
        NativeLibraryLoader.loadLibraryAndInitNativeState(ctxt);
        windowManager = (WindowManager)ctxt.getSystemService("window");
        uiLayer = new CompositorRenderer(this);
        vrSettings = settings;
        resourceLoader = GConfigManager.getInstance(ctxt);
        // debugEnabled mirrors the low-persistence setting and gates the debug branch in
        // setUiLayoutWithAlpha.
        debugEnabled = settings.isLowPersistenceEnabled();
        context = ctxt;
        surfaceHolder = new CompositorFadeManager(context, this);
        mainHandler = new Handler(Looper.getMainLooper(), new MainHandlerCallback(this));
        escapeTextEnabled = resourceLoader.resolver.getBoolean("ui_layer_escape_text");
        preDrawListener = new UiLayerPreDrawListener(this);

        // the UI layer overlay is only set up when the device supports it and the backend allows it
        if (DaydreamHelper.isBootVr || !DeviceUtils.isOverlaySupported()) {
            uiLayerView = null;
        } else {
            // Reads the overlay flag named by a string resource from the settings backend,
            // defaulting to false when unset.
            settings = vrSettings;
            String key = settings.context.getResources().getString(R.string.ui_layer_overlay_enabled_key);
            if(!settings.backend.getBoolean(key, false)){
                uiLayerView = null;
            } else{
                uiLayerView = new SystemAlertOverlay(ctxt);
                // The alignment marker's layout params are scaled by 0.35 and written back so the
                // view picks up the change.
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) uiLayerView.alignmentMarker.getLayoutParams();
                UiLayer.scaleAlignmentMarkerLayoutParams(uiLayerView.context, 0.35F, lp);
                uiLayerView.alignmentMarker.setLayoutParams(lp);
                uiLayout = "REGULAR_LAYOUT";
                // Registers the pre-draw listener on the overlay root, so it fires before each
                // draw of that view tree.
                uiLayerView.rootView.getViewTreeObserver().addOnPreDrawListener(preDrawListener);

                String action = "com.google.vr.vrcore.action.PRIMARY_DISPLAY_VISIBILITY_CHANGE";
                // Listens for the primary-display visibility broadcast only when the overlay
                // exists.
                primaryDisplayReceiver =
                        VrUtils.newSession(new PrimaryDisplayVisibilityReceiver(this), action);
            }
        }

        // Static, so the most recently constructed compositor's renderer is the one exposed to the
        // performance overlay.
        PerformanceOverlayService.overlayHost = new NativeSampleSource(uiLayer);
        Log.i("VrCoreCompositor", "Compositor created");
    }

    /**
     * Keeps the overlay's current alpha; uiLayerView must be non-null here, since it is
     * dereferenced before any check.
     */
    public final void setUiLayout(String lay) {
        setUiLayoutWithAlpha(lay, uiLayerView.uiLayerAlpha);
    }

    /**
     * The layout is recorded even when nothing is posted; a UiLayoutTask is queued only when both
     * the GL thread and the overlay view exist.
     */
    public final void setUiLayoutWithAlpha(String lay, int alpha){
        uiLayout = lay;
        CompositorGlThread render = renderHandler;
        if(render != null){
            if(uiLayerView != null){
                render.post(new UiLayoutTask(this, lay, alpha));
                if(debugEnabled){
                    CharSequence fmtLay;
                    fmtLay = String.valueOf(lay);

                    String.valueOf(fmtLay).length();
                    (new StringBuilder(58 + String.valueOf(fmtLay).length()))
                            .append("UiLayout change to : ").append((String)fmtLay)
                            .append(", UiLayerAlpha change to: ").append(alpha).toString();
                }
            }
        }
    }

    @Override
    public final void onFadeChanged(int style, long duration, int color) {
        // Pending main-handler messages with codes 3 and 4 are cancelled before the new fade is
        // applied.
        mainHandler.removeMessages(4);
        mainHandler.removeMessages(3);
        CompositorGlThread render = renderHandler;
        if(render != null){
            // The fade is applied on the GL thread; with no GL thread yet, this fade is not
            // forwarded.
            render.post(new FadeOverlayTask(this, style, duration, color));
        }
        // announce the first fade-in once
        if (!firstFadeInSent && style == 1) {
            // Set before broadcasting, so for fades of styles 1, 0, 1 only the first triggers the
            // broadcast.
            firstFadeInSent = true;
            String action = "com.google.vr.vrcore.action.COMPOSITOR_FIRST_FADE_IN";
            Bundle b = new Bundle();
            b.putLong("durationMsKey", duration);
            VrUtils.sendVrBroadcast(context, action, b);
        }
    }
}
