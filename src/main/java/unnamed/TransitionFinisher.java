/*
 * Runnable that calls finishTransition on its TransitionManager. Because it is a single object,
 * the transition timeout can be posted and later removed with removeCallbacks.
 */
package unnamed;

final class TransitionFinisher implements Runnable {
  private TransitionManager transitionManager;

  TransitionFinisher(TransitionManager transitionManager) {
    this.transitionManager = transitionManager;
  }

  @Override
  public final void run() {
    transitionManager.finishTransition();
  }
}
