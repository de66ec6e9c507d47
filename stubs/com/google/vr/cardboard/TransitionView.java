// Stand-in for the TransitionView class of the maker's Cardboard library (com.google.vr.cardboard):
// the full-screen "place your phone in the viewer" view of the UI layer. It keeps what its callers
// set (layout size, viewer name, listeners) and calls the listeners; it draws nothing of its own.
package com.google.vr.cardboard;

import android.content.Context;
import android.widget.FrameLayout;

public class TransitionView extends FrameLayout {
    /** Told when the user finished the transition or asked to switch viewers. */
    public interface TransitionListener {
        void onTransitionDone();

        void onSwitchViewer();
    }

    private TransitionListener transitionListener;
    private Runnable backButtonListener;
    private String viewerName;
    private int customWidth;
    private int customHeight;

    public TransitionView(Context context) {
        super(context);
    }

    public void setTransitionListener(TransitionListener listener) {
        this.transitionListener = listener;
    }

    public void setBackButtonListener(Runnable listener) {
        this.backButtonListener = listener;
    }

    public void setViewerName(String viewerName) {
        this.viewerName = viewerName;
    }

    public void setCustomTransitionLayout(int width, int height) {
        this.customWidth = width;
        this.customHeight = height;
        requestLayout();
    }
}
