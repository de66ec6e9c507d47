// Stand-in for the UI layer of the maker's GvrLayout (com.google.vr.ndk.base): holds the action run
// by the close button and whether the transition view is shown.
package com.google.vr.ndk.base;

public class GvrUiLayout {
    private Runnable closeButtonListener;
    private boolean transitionViewEnabled;

    /** A null listener removes the close action. */
    public void setCloseButtonListener(Runnable listener) {
        closeButtonListener = listener;
    }

    public void setTransitionViewEnabled(boolean enabled) {
        transitionViewEnabled = enabled;
    }

    /** Runs the close action; false when there is none. */
    boolean close() {
        Runnable listener = closeButtonListener;
        if (listener == null) {
            return false;
        }
        listener.run();
        return true;
    }
}
