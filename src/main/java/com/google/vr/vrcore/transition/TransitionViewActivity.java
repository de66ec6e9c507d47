package com.google.vr.vrcore.transition;

import android.app.Activity;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.VideoView;

import com.google.vr.cardboard.TransitionView;
import com.google.vr.vrcore.base.Consts;

import unnamed.CloseClickListener;
import unnamed.LocalBroadcastManager;
import unnamed.NfcScanReceiver;
import unnamed.ResultAnimationListener;
import unnamed.SettingsStore;
import unnamed.TransitionAccessibilityRunnable;
import unnamed.TransitionTouchListener;

/**
 * The "place your phone in the viewer" step of the DON flow: OK once the phone is in the viewer
 * (its NFC tag is scanned), CANCELED when the user closes it.
 */
public class TransitionViewActivity extends Activity {
    public static final String TAG = "TransitionViewActivity";

    /** Carries the spoken tip of the transition screen. */
    public VideoView videoView;
    /** Touch-downs counted by TransitionTouchListener. */
    public int touchDownCount;
    private TransitionView transitionView;
    private final NfcScanReceiver nfcScanReceiver = new NfcScanReceiver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        transitionView = new TransitionView(this);
        com.google.vrtoolkit.cardboard.proto.nano.CardboardDevice$DeviceParams params =
                new SettingsStore(this).paramsProvider.readDeviceParams();
        if (params != null) {
            transitionView.setViewerName(params.getModel());
        }
        transitionView.setTransitionListener(new TransitionView.TransitionListener() {
            @Override
            public void onTransitionDone() {
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onSwitchViewer() {
                // The viewer is chosen in the DON flow's own checks, not here.
            }
        });
        CloseClickListener closeListener = new CloseClickListener(this);
        transitionView.setBackButtonListener(() -> closeListener.onClick(transitionView));
        videoView = new VideoView(this);
        transitionView.addView(videoView);
        transitionView.setOnTouchListener(new TransitionTouchListener(this));
        setContentView(transitionView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(nfcScanReceiver, new IntentFilter(Consts.VR_NFC_SCANNED_ACTION));
        videoView.post(new TransitionAccessibilityRunnable(this));
    }

    @Override
    protected void onPause() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(nfcScanReceiver);
        super.onPause();
    }

    /** The phone is in the viewer. */
    public void onNfcTagScanned() {
        fadeOutAndFinish(0L);
    }

    /** Fades the screen out after delayMillis, then finishes with RESULT_OK. */
    public void fadeOutAndFinish(long delayMillis) {
        Animation fadeOut = new AlphaAnimation(1f, 0f);
        fadeOut.setStartOffset(delayMillis);
        fadeOut.setDuration(getResources().getInteger(android.R.integer.config_shortAnimTime));
        fadeOut.setFillAfter(true);
        fadeOut.setAnimationListener(new ResultAnimationListener(this));
        transitionView.startAnimation(fadeOut);
    }
}
