package unnamed;

import android.view.View;
import android.view.ViewParent;

/** Drag callback used by {@link SwipeDismissBehavior}. */
final class SwipeDragCallback extends DragHelperCallback {
  /** The active pointer id for the gesture we are tracking. */
  private int capturedPointerId = -1;

  /** The original captured view left position. */
  private int initialLeft;

  private SwipeDismissBehavior behavior;

  SwipeDragCallback(SwipeDismissBehavior behavior) {
    this.behavior = behavior;
  }

  /**
   * -1 means no pointer is captured. It is reset on release, so only one gesture is tracked at a
   * time.
   */
  @Override
  public boolean tryCaptureView(View child, int pointerId) {
    // Only capture if we don't already have an active pointer id,
    // and we can swipe the view
    return capturedPointerId == -1 && behavior.canSwipeDismissView(child);
  }

  @Override
  public void onViewCaptured(View child, int activePointerId) {
    capturedPointerId = activePointerId;
    initialLeft = child.getLeft();

    // Don't allow parents to intercept, so that we get all move events
    ViewParent parent = child.getParent();
    if (parent != null) {
      parent.requestDisallowInterceptTouchEvent(true);
    }
  }

  @Override
  public void onViewDragStateChanged(int state) {
    if (behavior.listener != null) {
      behavior.listener.onDragStateChanged(state);
    }
  }

  @Override
  public void onViewReleased(View child, float xvel, float yvel) {
    capturedPointerId = -1;

    final int childWidth = child.getWidth();
    int targetLeft;
    boolean dismiss = false;

    // A release with any horizontal velocity is decided by direction alone. Distance is checked
    // only when the view is released at rest.
    if (xvel != 0f) {
      // Layout direction 1 is right-to-left.
      final boolean isRtl = ViewCompat.getLayoutDirection(child) == 1;
      if (behavior.swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_ANY) {
        dismiss = true;
      } else if (behavior.swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END) {
        dismiss = isRtl ? xvel < 0f : xvel > 0f;
      } else if (behavior.swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START) {
        dismiss = isRtl ? xvel > 0f : xvel < 0f;
      }
    } else {
      final int currentLeft = child.getLeft();
      final int offset = currentLeft - initialLeft;
      // For example, width 400 and threshold 0.5 give 200, so a drag of 200 px either way
      // dismisses.
      final int dismissDistance =
          Math.round(child.getWidth() * behavior.dragDismissThreshold);

      dismiss = Math.abs(offset) >= dismissDistance;
    }

    if (dismiss) {
      // Settles one full width past the start, on the side where the view now lies. A view exactly
      // at its start goes right.
      int offset = child.getLeft() < initialLeft ? initialLeft - childWidth : initialLeft +
          childWidth;
      targetLeft = offset;
    } else {
      // Else, reset back to the original left
      targetLeft = initialLeft;
    }

    // True while motion remains. The runnable keeps settling on each frame and carries the dismiss
    // result to the end.
    if (behavior.viewDragHelper.settleCapturedViewAt(targetLeft, child.getTop())) {
      ViewCompat.postOnAnimation(child, new SwipeSettleRunnable(behavior, child, dismiss));
    } else {
      // If we're dismissing, notify the listener now
      if (dismiss && behavior.listener != null) {
        behavior.listener.onDismiss(child);
      }
    }
  }

  @Override
  public int getViewHorizontalDragRange(View child) {
    return child.getWidth();
  }

  @Override
  public int clampViewPositionHorizontal(View child, int left) {
    final boolean isRtl = ViewCompat.getLayoutDirection(child) == 1;

    int min, max;
    if (behavior.swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END) {
      if (isRtl) {
        min = initialLeft - child.getWidth();
        max = initialLeft;
      } else {
        min = initialLeft;
        max = initialLeft + child.getWidth();
      }
    } else if (behavior.swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START) {
      if (isRtl) {
        min = initialLeft;
        max = initialLeft + child.getWidth();
      } else {
        min = initialLeft - child.getWidth();
        max = initialLeft;
      }
    } else {
      min = initialLeft - child.getWidth();
      max = initialLeft + child.getWidth();
    }
    // The range is one child width, kept to the allowed side of the start. With width 400 and
    // initialLeft 0, END_TO_START in left-to-right layout gives [-400, 0].
    return Math.min(Math.max(min, left), max);
  }

  @Override
  public int clampViewPositionVertical(View child, int top) {
    return child.getTop();
  }

  @Override
  public void onViewPositionChanged(View child, int left, int top) {
    // Fading follows rightward movement only; any left at or below the start distance stays fully
    // opaque. For example, width 400, start 0.1 and end 0.6 give 40 and 240, and left 140 gives
    // distance 0.5 and alpha 0.5.
    final float startAlphaDistance =
        initialLeft + (child.getWidth() * behavior.alphaStartSwipeDistance);
    final float endAlphaDistance =
        initialLeft + (child.getWidth() * behavior.alphaEndSwipeDistance);

    if (left <= startAlphaDistance) {
      ViewCompat.setAlpha(child, 1f);
    } else if (left >= endAlphaDistance) {
      ViewCompat.setAlpha(child, 0f);
    } else {
      // We're somewhere between the start and end distances, so modify the alpha according
      // to how far we've dragged
      final float distance = (left - startAlphaDistance) / (endAlphaDistance - startAlphaDistance);
      ViewCompat.setAlpha(child, SwipeDismissBehavior.clamp(0f, 1f - distance, 1f));
    }
  }
}
