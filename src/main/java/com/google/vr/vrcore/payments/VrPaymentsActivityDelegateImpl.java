/*
 * Turns activity lifecycle callbacks arriving through ActivityDelegate2 into a GVR presentation
 * setup plus native lifecycle calls, and carries HtmlLinkHandler's link-click state across them.
 * restoreState builds the view tree (a GvrLayout hosting a VrGLSurfaceView) and the fullscreen
 * mode, so every later callback that touches gvrLayout, presentationView or fullscreenMode needs
 * it to have run first. onBackPressed does the resume steps, onLowMemory the pause steps, onPause
 * shuts the layout down and setEnabled forwards window focus. Link state is touched only when
 * fallbackEnabled is set.
 */
package com.google.vr.vrcore.payments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager;

import com.google.vr.cardboard.AndroidNCompat;
import com.google.vr.cardboard.FullscreenMode;
import com.google.vr.ndk.base.GvrLayout;

import unnamed.ActivityDelegate2;
import unnamed.ActivityDelegateAdapter;
import unnamed.HtmlLinkHandler;
import unnamed.SharedApplicationContext;
import unnamed.Timestamped;
import unnamed.VrGLSurfaceView;

public class VrPaymentsActivityDelegateImpl extends ActivityDelegate2 implements Timestamped {
  private VrGLSurfaceView presentationView;
  private GvrLayout gvrLayout;
  private FullscreenMode fullscreenMode;
  private final SharedApplicationContext hostContext;
  private final HtmlLinkHandler linkClickState;

 public VrPaymentsActivityDelegateImpl(SharedApplicationContext context, ActivityDelegateAdapter baseClass,
                                       HtmlLinkHandler linkState) {
    super(baseClass);
    hostContext = context;
    linkClickState = linkState;
  }
  @Override

  public final void restoreState(Bundle state) {
    super.restoreState(state);

    // A null bundle means a fresh start; the flag is read back only with the fallback enabled,
    // matching fillState, which writes it only in that case.
    if(state != null) {
      if (linkClickState.fallbackEnabled) {
        linkClickState.linkHandled = state.getBoolean("FallbackHtmlLinkHandler.ongoingLinkClick");
      }
    }

    // The cast needs the host context's base context to be an Activity, otherwise it throws
    // ClassCastException.
    Activity activity = (Activity)this.hostContext.getBaseContext();
    AndroidNCompat.setVrModeEnabled(activity, true);
    AndroidNCompat.setSustainedPerformanceMode(activity, true);
    // Native code gets the class loader and application context before the VR app is started on
    // the presentation view.
    nativeSetApplicationState(this.getClass().getClassLoader(), this.hostContext.getApplicationContext());
    gvrLayout = new GvrLayout(this.hostContext);
    activity.setContentView(this.gvrLayout);
    presentationView = new VrGLSurfaceView(this.hostContext);
    gvrLayout.setPresentationView(this.presentationView);
    gvrLayout.setAsyncReprojectionEnabled(true);
    // The view must already be set on gvrLayout; this delegate is passed as the Timestamped whose
    // getTimestamp calls nativeCreateVrApp.
    this.presentationView.startVrApp(this, gvrLayout);
    this.fullscreenMode = new FullscreenMode(activity.getWindow());

    WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
    // Full brightness plus FLAG_KEEP_SCREEN_ON keep the display lit at full level while this
    // activity shows.
    attrs.screenBrightness = 1.0F;
    activity.getWindow().setAttributes(attrs);
    activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
  }

  @Override
  public final void onBackPressed() {
    super.onBackPressed();

    // Resumes the layout before the view, the reverse of the pause order in onLowMemory.
    gvrLayout.onResume();
    presentationView.onResume();
    fullscreenMode.goFullscreen();
    Activity activity = (Activity) this.hostContext.getBaseContext();
    nativeOnResume(activity);
    // Listening is switched on and the listener registered only with the fallback enabled;
    // onLowMemory undoes both.
    if (linkClickState.fallbackEnabled) {
      linkClickState.listening = true;
      linkClickState.registerLinkListener();
    }
  }

  @Override
  public final void onLowMemory() {
    if (linkClickState.fallbackEnabled) {
      linkClickState.listening = false;
      // Guards the disconnect for the case where no dispatcher is set.
      if (linkClickState.dispatcher != null) {
        linkClickState.dispatcher.disconnect(linkClickState);
      }
    }
    presentationView.onPause();
    gvrLayout.onPause();
    nativeOnPause();
    super.onLowMemory();
  }

  @Override
  public final void fillState(Bundle outState) {
    super.fillState(outState);
    if (linkClickState.fallbackEnabled) {
      outState.putBoolean("FallbackHtmlLinkHandler.ongoingLinkClick", linkClickState.linkHandled);
    }
  }

  @Override
  public final void onPause() {
    super.onPause();
    // Shuts the layout down after the base handling; pausing it is done in onLowMemory instead.
    gvrLayout.shutdown();
  }

  @Override
  public final void onUserLeave() {
    presentationView.recenter();
    super.onUserLeave();
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only request code 1007 with the fallback enabled is handled; both outcomes clear
    // linkHandled, so a cancelled choice does not leave the click marked as ongoing.
    if (linkClickState.fallbackEnabled && requestCode == 1007) {
      if (resultCode == Activity.RESULT_OK) {
        // Open the chosen link in an external viewer.
        String url = data.getStringExtra("url");
        Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // NEW_TASK lets startActivity work when linkClickState.fallbackContext is not an Activity.
        viewIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        linkClickState.fallbackContext.startActivity(viewIntent);
        linkClickState.linkHandled = false;
      } else {
        linkClickState.linkHandled = false;
      }
    }
  }

  @Override
  public final void setEnabled(boolean enabled) {
    super.setEnabled(enabled);
    // Passes focus changes to fullscreen mode.
    fullscreenMode.onWindowFocusChanged(enabled);
  }

  @Override
  public final long getTimestamp() {
    // Every call invokes nativeCreateVrApp with null settings and returns its result; nothing is
    // cached, so two calls reach native code twice.
    return this.nativeCreateVrApp(null);
  }

  /**
   * Ignores the value; the timestamp only comes from getTimestamp.
   */
  @Override
  public final void setTimestamp(long timestampNanos) {
  }

  private native long nativeCreateVrApp(String settings);

  private native void nativeOnResume(Activity activity);

  private native void nativeOnPause();

  private native void nativeSetApplicationState(ClassLoader appClassLoader, Context appContext);
}
