package com.google.vr.vrcore.daydream;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;

import com.google.vr.vrcore.application.VrCoreApplication;

import unnamed.StillThereHelper;
import unnamed.StillThereListener;

/**
 * Activity that asks whether the user is still there. It finishes when its helper dismisses it.
 */
public class AreYouStillThereActivity extends Activity implements StillThereListener {
  private static final String TAG = AreYouStillThereActivity.class.getSimpleName();

  StillThereHelper helper;

  @Override
  protected final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Grab the helper once; it is kept for the lifetime of this activity.
    if (helper == null) {
      // The cast assumes the application's daydream manager is a DaydreamManagerImpl; any other
      // implementation throws ClassCastException here.
      helper = ((DaydreamManagerImpl) VrCoreApplication.fromActivity(this).daydreamManager)
          .stillThereHelper;
    }
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
  }

  @Override
  public final void onDismiss() {
    finish();
  }

  @Override
  protected final void onStart() {
    super.onStart();
    // Registers this activity as the helper's listener only while it is started. A prompt that
    // was started before it is dismissed, so only the newest one shows.
    StillThereListener listener = helper.listener;
    helper.listener = this;
    if (listener != null) {
      listener.onDismiss();
    }
  }

  @Override
  protected final void onStop() {
    super.onStop();
    // Clear only if the listener still points here, so a newer instance that registered in its own
    // onStart stays hooked up.
    if (helper.listener == this) {
      helper.listener = null;
    }
  }
}
