/*
 * Finishes a fragment's exit animation: when the animator ends, it ends the container's view
 * transition and clears the fragment's animator. It notifies transitionManager only if the
 * fragment had an animator recorded and the view is no longer a child of the container.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

final class TransitionEndListener extends AnimatorListenerAdapter {
  final ViewGroup container;
  final View view;
  final BaseFragment fragment;
  final TransitionCallbacks transitionManager;
  final TransitionSet2 callback;

  public TransitionEndListener(ViewGroup container, View view, BaseFragment fragment,
      TransitionCallbacks transitionManager, TransitionSet2 callback) {
    this.container = container;
    this.view = view;
    this.fragment = fragment;
    this.transitionManager = transitionManager;
    this.callback = callback;
  }

  @Override
  public final void onAnimationEnd(Animator animator) {
    container.endViewTransition(view);
    BaseFragment fragment = this.fragment;
    FragmentState animationState = fragment.animationState;
    Animator animator2 = null;
    if (animationState != null) {
      // Captured before setAnimator(null) on the next step, so the check below still sees it.
      animator2 = animationState.animator;
    }
    fragment.setAnimator(null);
    if (animator2 != null && container.indexOfChild(view) < 0) {
      transitionManager.onTransitionEnd(fragment, callback);
    }
  }
}
