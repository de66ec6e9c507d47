// Stand-in for GvrLayout of the maker's GVR NDK (com.google.vr.ndk.base): the view that hosts a VR
// app's presentation view. No compositor stands behind it, so async reprojection and its video
// surface are never available and no external presentation display starts.
package com.google.vr.ndk.base;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.Display;
import android.view.Surface;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class GvrLayout extends FrameLayout {
    /** Receives the async reprojection video surface. */
    public interface ExternalSurfaceListener {
        void onSurfaceAvailable(Surface surface);

        void onFrameAvailable();
    }

    /** Told when the app's view moves to and from an external presentation display. */
    public interface PresentationListener {
        void onPresentationStarted(Display display);

        void onPresentationStopped();
    }

    private final GvrApi gvrApi;
    private final GvrUiLayout uiLayout = new GvrUiLayout();
    private final List<PresentationListener> presentationListeners = new ArrayList<>();
    private View presentationView;

    public GvrLayout(Context context) {
        super(context);
        gvrApi = new GvrApi(context, null);
    }

    public GvrApi getGvrApi() {
        return gvrApi;
    }

    public GvrUiLayout getUiLayout() {
        return uiLayout;
    }

    /** Shows {@code view} in place of the previous presentation view. */
    public void setPresentationView(View view) {
        if (presentationView != null) {
            removeView(presentationView);
        }
        presentationView = view;
        addView(view);
    }

    /** Async reprojection needs a compositor; returns whether it is now on (never). */
    public boolean setAsyncReprojectionEnabled(boolean enabled) {
        return false;
    }

    /** The video surface needs async reprojection; returns whether it was set up (never). */
    public boolean enableAsyncReprojectionVideoSurface(
            ExternalSurfaceListener listener, Handler handler, boolean secure) {
        return false;
    }

    /** -1: there is no video surface. */
    public int getAsyncReprojectionVideoSurfaceId() {
        return -1;
    }

    public void addPresentationListener(PresentationListener listener) {
        presentationListeners.add(listener);
    }

    /** Runs the close button's action, else the hosting activity's back action. */
    public boolean onBackPressed() {
        if (uiLayout.close()) {
            return true;
        }
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).onBackPressed();
            return true;
        }
        return false;
    }

    public void onPause() {
    }

    public void onResume() {
        gvrApi.refreshDisplayMetrics();
        gvrApi.refreshViewerProfile();
    }

    public void shutdown() {
        presentationListeners.clear();
        removeAllViews();
        presentationView = null;
        gvrApi.shutdown();
    }
}
