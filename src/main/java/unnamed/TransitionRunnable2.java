/*
 * Deferred step of a fragment transition. It collects shared-element views, adds them and the root
 * view to the entering list, and then moves the transition's targets from the exiting list to the
 * entering list. Last, it hands the epicenter Rect to calculateViewBounds with the first shared
 * view.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import java.util.ArrayList;

final class TransitionRunnable2 implements Runnable {
  final TransitionImpl2 host;
  final ArrayMap2 sharedElements;
  final Object transition;
  final PendingState transitionHelper;
  final ArrayList enteringViews;
  final View rootView;
  final boolean inReverse;
  final ArrayList exitingViews;
  final Object overlayTransition;
  final Rect epicenter;

  public TransitionRunnable2(
      TransitionImpl2 transitionImpl2,
      ArrayMap2 arrayMap,
      Object obj,
      PendingState transitionHelper2,
      ArrayList arrayList,
      View view,
      boolean z,
      ArrayList arrayList2,
      Object obj2,
      Rect rect) {
    this.host = transitionImpl2;
    this.sharedElements = arrayMap;
    this.transition = obj;
    this.transitionHelper = transitionHelper2;
    this.enteringViews = arrayList;
    this.rootView = view;
    this.inReverse = z;
    this.exitingViews = arrayList2;
    this.overlayTransition = obj2;
    this.epicenter = rect;
  }

  @Override
  public final void run() {
    // When the helper returns null the entering list is left unchanged, and the root view is not
    // added.
    ArrayMap2 namedViews =
        FragmentTransitionHelper.getSharedElementsOut(
            this.host, this.sharedElements, this.transition, this.transitionHelper);
    if (namedViews != null) {
      this.enteringViews.addAll(namedViews.values());
      // The root view is added after the shared views.
      this.enteringViews.add(this.rootView);
    }
    // With no transition object the lists are still filled, but no targets are replaced and the
    // epicenter is left alone.
    if (this.transition != null) {
      this.host.replaceTargets(this.transition, this.exitingViews, this.enteringViews);
      View firstSharedView =
          FragmentTransitionHelper.getFirstSharedView(
              namedViews, this.transitionHelper, this.overlayTransition, this.inReverse);
      // Nothing is done to the epicenter when there is no first shared view.
      if (firstSharedView != null) {
        TransitionImpl2.calculateViewBounds(firstSharedView, this.epicenter);
      }
    }
  }
}
