// Stand-in for the UiLayer class of the maker's Cardboard library (com.google.vr.cardboard): the
// overlay of settings button, back button, alignment marker and transition view drawn over a VR
// view. Holds those views for the layer's runnables and listeners, and sizes the alignment marker.
package com.google.vr.cardboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class UiLayer {
    public Context context;
    public ViewGroup rootLayout;
    public View settingsButton;
    public View backButton;
    public View alignmentMarker;
    public TransitionView transitionView;
    public Runnable settingsButtonRunnable;
    public Runnable backButtonRunnable;
    public int currentLayoutId;

    public static int computeVisibility(boolean visible) {
        return visible ? View.VISIBLE : View.GONE;
    }

    /**
     * Sizes the marker to scale times its standard height: its width when it is centred
     * vertically, its height otherwise.
     */
    public static void scaleAlignmentMarkerLayoutParams(
            Context context, float scale, RelativeLayout.LayoutParams layoutParams) {
        int size = (int) (context.getResources().getDimension(
                com.google.vr.vrcore.R.dimen.alignment_marker_height) * scale);
        if (layoutParams.getRule(RelativeLayout.CENTER_VERTICAL) == RelativeLayout.TRUE) {
            layoutParams.width = size;
        } else {
            layoutParams.height = size;
        }
    }

    public TransitionView getTransitionView() {
        if (transitionView == null) {
            transitionView = new TransitionView(context);
            rootLayout.addView(transitionView);
        }
        return transitionView;
    }

    /** Replaces the layer's views with the given layout, keeping the transition view on top. */
    public void inflateViewsWithLayoutId(int layoutId) {
        currentLayoutId = layoutId;
        rootLayout.removeAllViews();
        LayoutInflater.from(context).inflate(layoutId, rootLayout, true);
        settingsButton = rootLayout.findViewById(R$id.ui_settings_button);
        backButton = rootLayout.findViewById(R$id.ui_back_button);
        alignmentMarker = rootLayout.findViewById(R$id.ui_alignment_marker);
        if (transitionView != null) {
            rootLayout.addView(transitionView);
        }
    }
}
