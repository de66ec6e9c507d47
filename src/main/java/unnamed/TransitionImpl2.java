/*
 * Abstract bridge for transitions typed as Object, where canHandle reports whether an object is
 * accepted, with abstract operations for cloning, targeting, merging and starting them. The
 * concrete helpers walk view trees. One collects a view and all its descendants, another collects
 * visible leaves or transition groups, another maps transition names to visible views, and the
 * last computes a view's screen bounds.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class TransitionImpl2 {
  public abstract boolean canHandle(Object transition);
  public abstract Object cloneTransition(Object transition);
  public abstract void addTarget2(Object transition, View view);
  public abstract void setEpicenterView(Object transition, View view);
  public abstract void addTargets(Object transition, View view, ArrayList<View> views);
  public abstract void setTargetsForView(Object transition, View view, ArrayList<View> views);

  public void scheduleTransitionEnd(Object transition, TransitionSet2 transitionSet, Runnable runnable) {
    throw null;
  }

  public abstract void setEpicenterRect(Object transition, Rect rect);
  public abstract Object wrapTransitionInSet(Object transition);
  public abstract Object mergeTransitions(Object transitionLeaving, Object transitionExiting, Object transitionEntering);
  public abstract void mergeTransitionSets(Object transitionSetA, Object transitionA, ArrayList<View> viewsA, Object transitionSetB, ArrayList<View> viewsB, Object transitionSetC, ArrayList<View> viewsC);
  public abstract void beginDelayedTransition(ViewGroup viewGroup, Object transition);
  public abstract void replaceTargets(Object transition, ArrayList<View> oldTargets, ArrayList<View> newTargets);
  public abstract void removeTargets(Object transition, ArrayList<View> views);
  public abstract void excludeTarget(Object transition, View view);
  public abstract void replaceTransitionTargets(Object transition, ArrayList<View> oldTargets, ArrayList<View> newTargets);

  /**
   * Appends parent and all its descendants in breadth-first order, using the list as a queue from
   * the end of the caller's entries. It does nothing if parent is already among those entries.
   */
  protected static void addTransitioningViews(List<View> targets, View parent) {
    int initialSize = targets.size();
    if (!containsView(targets, parent, initialSize)) {
      targets.add(parent);
      // Example: with targets [A] and a parent G whose children are B and C, the list becomes [A,
      // G, B, C]. Later entries add their own children the same way.
      for (int i = initialSize; i < targets.size(); i++) {
        View view = targets.get(i);
        if (view instanceof ViewGroup) {
          ViewGroup viewGroup = (ViewGroup) view;
          int childCount = viewGroup.getChildCount();
          for (int j = 0; j < childCount; j++) {
            View child = viewGroup.getChildAt(j);
            // Only the caller's original entries are checked, since one tree cannot yield a view
            // twice. A child already listed is skipped along with its subtree.
            if (!containsView(targets, child, initialSize)) {
              targets.add(child);
            }
          }
        }
      }
    }
  }

  /**
   * Collects visible leaf views under root, but adds a group marked as a transition group whole
   * without descending. A view that is not VISIBLE (0) is skipped with its subtree.
   */
  final void addVisibleTargets(ArrayList<View> targets, View root) {
    if (root.getVisibility() == 0) {
      if (root instanceof ViewGroup) {
        ViewGroup rootGroup = (ViewGroup) root;
        int i = Build.VERSION.SDK_INT;
        if (rootGroup.isTransitionGroup()) {
          targets.add(rootGroup);
          return;
        }

        for (int i2 = 0; i2 < rootGroup.getChildCount(); i2++) {
          addVisibleTargets(targets, rootGroup.getChildAt(i2));
        }
      } else {
        targets.add(root);
      }
    }
  }

  /**
   * Compares by identity, over only the first size entries.
   */
  private static boolean containsView(List<View> views, View view, int size) {
    for (int i = 0; i < size; i++) {
      if (views.get(i) == view) {
        return true;
      }
    }
    return false;
  }

  /**
   * Records each visible view that has a transition name, walking depth-first into visible groups.
   * A later view with the same name replaces an earlier one, and a hidden group hides its whole
   * subtree.
   */
  final void mapViewNames(Map namesToViews, View view) {
    if (view.getVisibility() == 0) {
      String transitionName = ViewCompat.getTransitionName(view);
      if (transitionName != null) {
        namesToViews.put(transitionName, view);
      }

      if (view instanceof ViewGroup) {
        ViewGroup container = (ViewGroup) view;
        for (int i = 0; i < container.getChildCount(); i++) {
          mapViewNames(namesToViews, container.getChildAt(i));
        }
      }
    }
  }

  /**
   * Leaves rect unchanged when the view is not attached to a window.
   */
  protected static final void calculateViewBounds(View view, Rect rect) {
    if (ViewCompat.isAttachedToWindow(view)) {
      RectF bounds = new RectF();
      bounds.set(0.0f, 0.0f, (float) view.getWidth(), (float) view.getHeight());
      // The view's matrix applies its transform, giving the axis-aligned box around the rotated or
      // scaled view.
      view.getMatrix().mapRect(bounds);
      bounds.offset((float) view.getLeft(), (float) view.getTop());
      ViewParent parent = view.getParent();
      // Each ancestor subtracts its scroll, applies its transform and adds its own position, which
      // moves the box up one level. The loop stops at the first parent that is not a View.
      while (parent instanceof View) {
        View v = (View) parent;
        bounds.offset((float) (-v.getScrollX()), (float) (-v.getScrollY()));
        v.getMatrix().mapRect(bounds);
        bounds.offset((float) v.getLeft(), (float) v.getTop());
        parent = v.getParent();
      }
      int[] values = new int[2];
      view.getRootView().getLocationOnScreen(values);
      // Example, with identity transforms: a 100 by 50 view at (10, 20) in a parent at (0, 100)
      // scrolled by 30 gives (10, 90, 110, 140) when the root is at screen origin.
      bounds.offset((float) values[0], (float) values[1]);
      // Each edge is rounded separately, so the integer width can differ by one from the float
      // width.
      rect.set(Math.round(bounds.left), Math.round(bounds.top), Math.round(bounds.right), Math.round(bounds.bottom));
    }
  }

  protected static boolean isListEmpty(List<?> list) {
    // Null counts as empty.
    return list == null || list.isEmpty();
  }
}
