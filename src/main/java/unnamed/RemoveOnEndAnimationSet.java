/*
 * Wraps one animation and keeps the child's view transition in its parent open until the animation
 * finishes or frames stop requesting it, then calls endViewTransition.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Transformation;

final class RemoveOnEndAnimationSet extends AnimationSet implements Runnable {
  private final ViewGroup parent;
  private final View child;
  private boolean finished;
  private boolean ended;
  /**
   * Set on every getTransformation call and cleared by run; if still clear at the next run, no
   * frame drew the animation in between.
   */
  private boolean repostRequested = true;

  public RemoveOnEndAnimationSet(Animation animation, ViewGroup viewGroup, View view) {
    super(false);
    parent = viewGroup;
    child = view;
    addAnimation(animation);
    parent.post(this);
  }

  @Override
  public final boolean getTransformation(long j, Transformation transformation) {
    repostRequested = true;
    if (finished) {
      // After finishing, keep reporting more frames until run has ended the transition.
      return !ended;
    }
    if (!super.getTransformation(j, transformation)) {
      finished = true;
      ViewGroupHelper.postOnEnd(parent, this);
    }
    return true;
  }

  @Override
  public final boolean getTransformation(long j, Transformation transformation, float f) {
    repostRequested = true;
    if (finished) {
      return !ended;
    }
    if (!super.getTransformation(j, transformation, f)) {
      finished = true;
      ViewGroupHelper.postOnEnd(parent, this);
    }
    return true;
  }

  @Override
  public final void run() {
    if (finished || !repostRequested) {
      parent.endViewTransition(child);
      ended = true;
    } else {
      repostRequested = false;
      parent.post(this);
    }
  }
}
