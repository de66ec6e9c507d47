package unnamed;

import com.google.vr.cardboard.TransitionView;
import com.google.vr.cardboard.UiLayer;

/**
 * Runnable that sets a new TransitionListener
 */
public final class SetTransitionListenerRunnable implements Runnable {
  private UiLayer uiLayer;
  private TransitionView.TransitionListener listener;

  public SetTransitionListenerRunnable(UiLayer uiLayer, TransitionView.TransitionListener listener) {
    this.uiLayer = uiLayer;
    this.listener = listener;
  }

  @Override
  public final void run() {
    // Only invoke getTransitionView if we need the TransitionView for this runnable.
    if (listener != null || this.uiLayer.transitionView != null) {
      // A null listener reaches getTransitionView only when a transition view already exists.
      // There it replaces the previous listener.
      this.uiLayer.getTransitionView().setTransitionListener(this.listener);
    }
  }
}
