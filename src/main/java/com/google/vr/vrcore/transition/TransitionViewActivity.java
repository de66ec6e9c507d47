package com.google.vr.vrcore.transition;

import android.app.Activity;
import android.os.Bundle;

import com.google.vr.cardboard.TransitionView;

import unnamed.CloseClickListener;
import unnamed.SettingsStore;

/**
 * The "place your phone in the viewer" step of the DON flow: OK once the user is done, CANCELED
 * when the user closes it.
 */
public class TransitionViewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TransitionView transitionView = new TransitionView(this);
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
        setContentView(transitionView);
    }
}
