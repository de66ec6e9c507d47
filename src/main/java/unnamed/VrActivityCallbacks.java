/*
 * Callbacks to which an activity forwards lifecycle and key events, plus a setup step that
 * receives a frame timer and a GvrLayout, and a getter returning a VrGLSurfaceView.
 */
package unnamed;

import android.view.KeyEvent;

import com.google.vr.ndk.base.GvrLayout;

public interface VrActivityCallbacks {
    void onResume();

    void onKeyDown(int keyCode, KeyEvent keyEvent);

    void setup(FrameTimer frameTimer, GvrLayout gvrLayout);

    void onPause();

    void onKeyUp(int keyCode, KeyEvent keyEvent);

    void onDestroy();

    VrGLSurfaceView getViewerState();

    void onStop();
}
