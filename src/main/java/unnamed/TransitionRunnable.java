/*
 * Deferred step of a fragment transition that fixes up target lists. With an enter transition, it
 * excludes the shared view from it and appends the views gathered for it to targetViews. With a
 * hidden-views list, it retargets the exit transition from those views to the shared view, then
 * leaves only the shared view in the list.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

final class TransitionRunnable implements Runnable {
  final BaseFragment transitionSet;
  final View sharedView;
  final TransitionImpl2 transitionImpl;
  final Object enterTransition;
  final ArrayList addedViews;
  final ArrayList targetViews;
  final ArrayList hiddenViews;
  final Object exitTransition;

  public TransitionRunnable(Object enterTransition,
                            TransitionImpl2 transitionImpl,
                            View sharedView,
                            BaseFragment transitionSet,
                            ArrayList addedViews,
                            ArrayList targetViews,
                            ArrayList hiddenViews,
                            Object exitTransition) {
    this.enterTransition = enterTransition;
    this.transitionImpl = transitionImpl;
    this.sharedView = sharedView;
    this.transitionSet = transitionSet;
    this.addedViews = addedViews;
    this.targetViews = targetViews;
    this.hiddenViews = hiddenViews;
    this.exitTransition = exitTransition;
  }

  @Override
  public void run() {
    if (this.enterTransition != null) {
      this.transitionImpl.excludeTarget(this.enterTransition, this.sharedView);
      ArrayList enterTransitionViews = FragmentTransitionHelper.gatherTransitionViews(this.transitionImpl, this.enterTransition, this.transitionSet, this.addedViews, this.sharedView);
      this.targetViews.addAll(enterTransitionViews);
    }

    if (this.hiddenViews != null) {
      if (this.exitTransition != null) {
        ArrayList tmp = new ArrayList();
        tmp.add(this.sharedView);
        // The replacement reads the old hidden list, so it must run before the clear below.
        this.transitionImpl.replaceTransitionTargets(this.exitTransition, this.hiddenViews, tmp);
      }

      // Afterwards hiddenViews holds exactly the shared view, e.g. [a, b] becomes [sharedView].
      this.hiddenViews.clear();
      this.hiddenViews.add(this.sharedView);
    }

  }

}
