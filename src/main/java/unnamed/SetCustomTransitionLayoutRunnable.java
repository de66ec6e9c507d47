/*
 * Passes the w and h values captured at construction to setCustomTransitionLayout on the view
 * returned by the layer's getTransitionView, without first checking the transitionView field.
 */
package unnamed;

import com.google.vr.cardboard.UiLayer;

/**
 * Runnable that sets the custom transition layout.
 */
public final class SetCustomTransitionLayoutRunnable implements Runnable {
  private UiLayer uiLayer;
  private int w;
  private int h;

  public SetCustomTransitionLayoutRunnable(UiLayer uiLayer, int w, int h) {
    this.uiLayer = uiLayer;
    this.w = w;
    this.h = h;
  }

  @Override
  public final void run() {
    this.uiLayer.getTransitionView().setCustomTransitionLayout(this.w, this.h);
  }
}
