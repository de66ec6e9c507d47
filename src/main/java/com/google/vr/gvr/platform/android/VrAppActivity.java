/*
 * Base activity that builds a GVR layout, a renderer controller and a fullscreen helper in
 * onCreate, then relays lifecycle, focus and key callbacks to them and to native code. onCreate
 * also turns on VR and sustained performance modes and installs the layout as the content view. It
 * also sets full brightness and keeps the screen on. Resume starts the layout before the renderer,
 * while pause stops the renderer before the layout, and native code is told last in both. The
 * frame timer methods keep no state.
 */
package com.google.vr.gvr.platform.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.google.vr.cardboard.AndroidNCompat;
import com.google.vr.cardboard.FullscreenMode;
import com.google.vr.ndk.base.GvrLayout;

import unnamed.ActivityContext;
import unnamed.ContextHolder;
import unnamed.ContextWrapper2;
import unnamed.FrameTimer;
import unnamed.ProvisionChecks;
import unnamed.VrActivityCallbacks;
import unnamed.VrAppController;

/** Class that Android VR-enabled activities can extend. */
public abstract class VrAppActivity extends Activity
    implements FrameTimer
{
    /**
     * Built once in onCreate; the key, focus, pause, resume and destroy callbacks all dereference
     * these fields, so they assume onCreate has run.
     */
    public GvrLayout gvrLayout;
    VrActivityCallbacks renderer;
    FullscreenMode fullscreenMode;

    static
    {
        VrAppActivity.class.getSimpleName();
    }

    @Override // unnamed.FrameTimer
    public final int getFrameCount()
    {
        // A constant 2, whatever frames are actually drawn.
        return 2;
    }
    
    /**
     * Both timing setters discard their argument.
     */
    @Override // unnamed.FrameTimer
    public void setStartTimeNanos(long startTimeNanos) {}

    @Override // unnamed.FrameTimer
    public void setEndTimeNanos(long endTimeNanos) {}

    /** No end time is kept (the setter ignores it), so there is none to report. */
    @Override // unnamed.FrameTimer
    public long getEndTimeNanos() { return 0L; }

    /** Nothing is timed here. */
    @Override // unnamed.FrameTimer
    public boolean isRunning() { return false; }

    private static final boolean isVolumeKey(int keyCode)
    {
        // Key codes 24 and 25 are KeyEvent.KEYCODE_VOLUME_UP and KEYCODE_VOLUME_DOWN.
        return keyCode == 24 || keyCode == 25;
    }

    private native void nativeOnPause();

    private native void nativeOnResume();

    private static native void nativeSetApplicationState(ClassLoader classLoader, Context context);

    @Override // android.app.Activity
    public final boolean onKeyDown(int keyCode, KeyEvent keyEvent)
    {
        renderer.onKeyUp(keyCode, keyEvent);
        // Volume keys are reported as handled, so the superclass is never consulted for them; any
        // other key returns the superclass result.
        return isVolumeKey(keyCode) || super.onKeyDown(keyCode, keyEvent);
    }

    @Override // android.app.Activity
    public final boolean onKeyUp(int keyCode, KeyEvent keyEvent)
    {
        renderer.onKeyDown(keyCode, keyEvent);
        // Same volume-key rule as onKeyDown.
        return isVolumeKey(keyCode) || super.onKeyUp(keyCode, keyEvent);
    }

    @Override // android.app.Activity
    public final void onLowMemory()
    {
        renderer.onDestroy();
        super.onLowMemory();
    }

    @Override // android.app.Activity
    public final void onWindowFocusChanged(boolean z)
    {
        super.onWindowFocusChanged(z);
        fullscreenMode.onWindowFocusChanged(z);
    }

    @Override // android.app.Activity
    protected final void onActivityResult(int requestCode, int resultCode, Intent data)
    {
    }

    @Override // android.app.Activity
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The activity is wrapped in a holder and a wrapper, and all three dependencies are built
        // from that same activity and its window.
        ContextHolder contextHolder = new ContextHolder(null);
        contextHolder.activityContext = ProvisionChecks.checkNotNull(new ActivityContext(this));
        ProvisionChecks.checkBuilderRequirement(contextHolder.activityContext, ActivityContext.class);
        ContextWrapper2 contextWrapper2 = new ContextWrapper2(contextHolder.activityContext);
        gvrLayout = ProvisionChecks.checkNotNullFromProvides(new GvrLayout(contextWrapper2.activityContext.activity),
                "Cannot return null from a non-@Nullable @Provides method");
        renderer = ProvisionChecks.checkNotNullFromProvides(new VrAppController(contextWrapper2.activityContext.activity),
                "Cannot return null from a non-@Nullable @Provides method");
        fullscreenMode = ProvisionChecks.checkNotNullFromProvides(new FullscreenMode(contextWrapper2.activityContext.activity.getWindow()),
                "Cannot return null from a non-@Nullable @Provides method");
        // VR mode and sustained performance are requested before any content is attached.
        AndroidNCompat.setVrModeEnabled(this, true);
        AndroidNCompat.setSustainedPerformanceMode(this, true);
        // Native code receives the class loader and application context before the layout and
        // renderer are configured.
        nativeSetApplicationState(getClass().getClassLoader(), getApplicationContext());
        // Feature 1 is Window.FEATURE_NO_TITLE, which Android only accepts before setContentView,
        // so this call must stay ahead of the next line.
        requestWindowFeature(1);
        setContentView(gvrLayout);
        // The presentation view and reprojection setting are applied once the layout is the
        // content view, and renderer.setup then receives the configured layout.
        gvrLayout.setPresentationView(renderer.getViewerState());
        gvrLayout.setAsyncReprojectionEnabled(isAsyncReprojectionEnabled());
        renderer.setup(this, gvrLayout);
        // Runs only when the launching intent carries this extra set to true; a null intent or a
        // missing extra skips it.
        if (getIntent() != null && getIntent().getBooleanExtra("showTransitionViewExtra", false))
        {
            renderer.onStop();
        }
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // 1.0f is the maximum window brightness, overriding the user setting while this window is
        // shown.
        attributes.screenBrightness = 1.0f;
        getWindow().setAttributes(attributes);
        // Flag 128 is WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, keeping the display awake
        // while the activity is visible.
        getWindow().addFlags(128);
    }

    /** Whether the layout runs async reprojection; as for every VR view here, on unless overridden. */
    protected boolean isAsyncReprojectionEnabled()
    {
        return true;
    }

    @Override // android.app.Activity
    protected void onDestroy()
    {
        super.onDestroy();
        // The layout is shut down only after the superclass has finished its own destroy handling.
        gvrLayout.shutdown();
    }

    @Override // android.app.Activity
    protected void onPause()
    {
        renderer.onPause();
        gvrLayout.onPause();
        nativeOnPause();
        super.onPause();
    }

    @Override // android.app.Activity
    protected void onResume()
    {
        super.onResume();
        gvrLayout.onResume();
        renderer.onResume();
        fullscreenMode.goFullscreen();
        nativeOnResume();
    }
}
