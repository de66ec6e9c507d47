package com.google.vr.vrcore.modules.sysui.boundarysetup;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.google.vr.cardboard.AndroidNCompat;
import com.google.vr.cardboard.FullscreenMode;
import com.google.vr.vrcore.modules.sysui.base.WorldLockedSysUiApp;

import unnamed.ActivityHolder;
import unnamed.BoundaryFlow;
import unnamed.SysUiComponentProvider;
import unnamed.VrUtils;
import unnamed.WorldLockedController;

/**
 * Activity that hosts the boundary setup flow.
 */
public class BoundarySetupActivity extends Activity
{
    // Used to set the system into full screen mode.
    private FullscreenMode fullscreenMode;
    // Holds the controller of the boundary setup flow and the current activity.
    private ActivityHolder boundarySetupHost;

    /**
     * Makes the window a sustained-performance VR full-screen surface and looks up the host. The
     * flow itself is started from onResume, not here.
     */
    @Override
    protected final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        VrUtils.setProcessName("SysUi");

        // Set an empty view.
        setContentView(new FrameLayout(this));

        // Initialize basic parameters demanded by the current view mode.
        AndroidNCompat.setVrModeEnabled(this, true);
        AndroidNCompat.setSustainedPerformanceMode(this, true);
        // Created here but applied only in onResume and on focus changes.
        fullscreenMode = new FullscreenMode(getWindow());
        // Keep perpetual screen_on flag.
        getWindow().addFlags(128);

        // Get links to various helper objects.
        boundarySetupHost = SysUiComponentProvider.from(this).getBoundarySetupHost();
    }

    /**
     * Pairs with onResume: the controller is dismissed on every pause and fully re-registered and
     * re-activated on the next resume.
     */
    @Override
    protected final void onPause()
    {
        super.onPause();

        // Dismiss the controller.
        boundarySetupHost.controller.dismiss();
    }

    @Override
    protected final void onResume()
    {
        super.onResume();
        // Set full screen mode.
        fullscreenMode.goFullscreen();

        // Each resume points the host at this activity so the controller shows its UI through the
        // current instance.
        ActivityHolder host = boundarySetupHost;
        // Pass a reference to the current activity to be used
        // to show the system UI.
        host.activity = this;
        WorldLockedController controller = host.controller;
        controller.app.setCurrentApp(controller);
        WorldLockedSysUiApp app = controller.app;
        // The app env behind the flow: passthrough (3) while see-through is on, else the system
        // environment (2).
        app.inputSource.attachApp(app);
        controller.app.inputSource.startSession(controller);
        controller.app.inputSource.setRequestedType(!controller.flags.isOverlayEnabled() ? 2 : 3);
        controller.app.onFlagChanged(controller);
        controller.app.onAppResumed(controller);

        // Show the boundary setup flow - if not shown already.
        BoundaryFlow flow = controller.flow;
        // The flag keeps the listener from being attached twice; dismissing the controller on
        // pause clears it, so each resume shows the flow again.
        if (!flow.finished) {
            // The view is resumed with the see-through setting before the listener is attached;
            // WorldLockedController undoes both when the flow is dismissed.
            flow.view.setPassthrough(flow.flags.isOverlayEnabled());
            flow.finished = true;
            flow.view.setListener(flow.callback);
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);

        // Default handling to keep VR fullscreen when focus is gained.
        fullscreenMode.onWindowFocusChanged(hasFocus);
    }
}
