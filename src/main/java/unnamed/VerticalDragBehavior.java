package unnamed;

import android.support.design.widget.CoordinatorLayout;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * A {@link CoordinatorLayout.Behavior Behavior} for a View which allows for vertical dragging of
 * the associated view.
 */
public class VerticalDragBehavior extends OffsetBehavior {
    private boolean isBeingDragged;
    /**
     * -1 means no pointer is being tracked.
     */
    private int activePointerId = -1;
    private int lastTouchY;
    /**
     * -1 until read from ViewConfiguration on the first touch event.
     */
    private int touchSlop = -1;
    private VelocityTracker velocityTracker;
    private Runnable flingRunnable;
    FlingScroller scroller;

    /** Intercepts touch events once a vertical drag beyond the touch slop starts. */
    @Override
    public final boolean a(CoordinatorLayout parent, View child, MotionEvent ev) {
        // Read lazily, because it needs the parent's context.
        if (touchSlop < 0) {
            touchSlop = ViewConfiguration.get(parent.getContext()).getScaledTouchSlop();
        }

        // Shortcut since we're being dragged
        if (ev.getAction() == MotionEvent.ACTION_MOVE && isBeingDragged) {
            return true;
        }

        switch (MotionEventHelper.getActionMasked(ev)) {
            case MotionEvent.ACTION_MOVE: {
                int activePointerId = this.activePointerId;
                // No tracked pointer means the down was not accepted, so moves are ignored.
                if (activePointerId == -1) {
                    break;
                }

                final int pointerIndex = ev.findPointerIndex(activePointerId);
                if (pointerIndex == -1) {
                    break;
                }

                final int y = (int) ev.getY(pointerIndex);
                int yDiff = Math.abs(y - lastTouchY);
                // Dragging starts once the finger moves more than touchSlop from lastTouchY. For
                // example, with a slop of 16 px, 20 px of travel starts the drag.
                if (yDiff > touchSlop) {
                    isBeingDragged = true;
                    lastTouchY = y;
                }
                break;
            }

            case MotionEvent.ACTION_DOWN: {
                isBeingDragged = false;
                final int x = (int) ev.getX();
                final int y = (int) ev.getY();
                // canDragView returns false in this class, so a subclass must override it before
                // any drag can start.
                if (canDragView(child) && parent.a(child, x, y)) {
                    lastTouchY = y;
                    activePointerId = ev.getPointerId(0);
                    ensureVelocityTracker();
                }
                break;
            }

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                isBeingDragged = false;
                // Resetting to -1 makes later moves ignored until the next accepted down.
                activePointerId = -1;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
        }

        if (velocityTracker != null) {
            velocityTracker.addMovement(ev);
        }

        return isBeingDragged;
    }

    /** Drags the view with touch moves and flings it when the touch ends. */
    @Override
    public final boolean b(CoordinatorLayout parent, View child, MotionEvent ev) {
        if (touchSlop < 0) {
            touchSlop = ViewConfiguration.get(parent.getContext()).getScaledTouchSlop();
        }

        switch (MotionEventHelper.getActionMasked(ev)) {
            case MotionEvent.ACTION_DOWN: {
                final int x = (int) ev.getX();
                final int y = (int) ev.getY();

                // Touches outside the child, or on a view that cannot be dragged, are declined.
                if (!parent.a(child, x, y) || !canDragView(child)) {
                    return false;
                }
                lastTouchY = y;
                activePointerId = ev.getPointerId(0);

                ensureVelocityTracker();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                final int pointerIndex = ev.findPointerIndex(activePointerId);
                if (pointerIndex == -1) {
                    return false;
                }

                final int y = (int) ev.getY(pointerIndex);
                // Positive when the finger moves up.
                int dy = lastTouchY - y;

                if (!isBeingDragged && Math.abs(dy) > touchSlop) {
                    isBeingDragged = true;
                    // The slop is removed once so the view does not jump. For example, lastTouchY
                    // 500 and y 470 with slop 16 gives dy 30, reduced to 14.
                    if (dy > 0) {
                        dy -= touchSlop;
                    } else {
                        dy += touchSlop;
                    }
                }

                if (isBeingDragged) {
                    lastTouchY = y;
                    // We're being dragged so scroll the view
                    dragViewBy(parent, child, dy, getMinOffset(child), 0);
                }
                break;
            }
            case MotionEvent.ACTION_UP:
                if (velocityTracker != null) {
                    velocityTracker.addMovement(ev);
                    // Units of 1000 give pixels per second.
                    velocityTracker.computeCurrentVelocity(1000);
                    float yVel = VelocityTrackerHelper.getYVelocity(velocityTracker, activePointerId);
                    // Flings within -getViewHeight(child) to 0.
                    fling(parent, child, -getViewHeight(child), 0, yVel);
                }
            // ACTION_UP falls through to reset the drag state and recycle the tracker.
            case MotionEvent.ACTION_CANCEL: {
                isBeingDragged = false;
                activePointerId = -1;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
            }
        }

        if (velocityTracker != null) {
            velocityTracker.addMovement(ev);
        }

        // Every event that reaches here is reported as handled.
        return true;
    }

    /**
     * Set the total drag offset without any limits.
     */
    public final int clampViewTop(CoordinatorLayout parent, View child, int newOffset) {
        return applyVerticalOffset(parent, child, newOffset,
                Integer.MIN_VALUE, Integer.MAX_VALUE);
    }

    /**
     * Return the current total drag offset.
     */
    int getDragOffset() {
        return getOffset();
    }

    /**
     * Called when the view is being dragged and its position is about to be offset by {@code
     * dy}.
     * <p>
     * This method is not called when we are being flung via {@link #fling}.
     *
     * @param parent         the parent CoordinatorLayout.
     * @param child          the child view being dragged.
     * @param dy             the delta in total drag distance.
     * @param minOffset      The minimum offset the view is allowed to move to.
     * @param maxOffset      The maximum offset the view is allowed to move to.
     * @return The total drag distance consumed, or {@code 0} if the drag was not consumed.
     */
    final int dragViewBy(CoordinatorLayout parent, View child, int dy,
                         int minOffset, int maxOffset) {
        // Moving the finger up (positive dy) lowers the offset.
        return applyVerticalOffset(parent, child, getDragOffset() - dy, minOffset, maxOffset);
    }

    int applyVerticalOffset(CoordinatorLayout parent, View child, int newOffset, int minOffset,
                            int maxOffset) {
        final int currentOffset = getOffset();
        int consumed = 0;
        // The offset changes only when minOffset is non-zero and the current offset lies within
        // [minOffset, maxOffset]; otherwise nothing is consumed.
        if (minOffset != 0 && currentOffset >= minOffset && currentOffset <= maxOffset) {
            // If we have some scrolling range, and we're currently within the min and max
            // offsets, calculate a new offset
            newOffset = CompatUtils.clamp(newOffset, minOffset, maxOffset);

            // For example, current -100 and requested -250 with range -200 to 0 clamps to -200 and
            // reports 100 consumed.
            if (currentOffset != newOffset) {
                setOffset(newOffset);
                // Update how much dy we have consumed
                consumed = currentOffset - newOffset;
            }
        }
        return consumed;
    }

    /** Returns true if the view can be dragged. */
    boolean canDragView(View view) {
        return false;
    }

    /**
     * Returns the minimum offset the view can be dragged or flinged to the bottom.
     * Defaults to {@code -view.getHeight()}.
     */
    int getMinOffset(View view) {
        return -view.getHeight();
    }

    /** Return the view's height. */
    int getViewHeight(View view) {
        return view.getHeight();
    }

    /**
     * Called when the behavior has finished animating or tracking a fling.
     *
     * @param parent  The CoordinatorLayout parent of the view this Behavior is associated with.
     * @param layout  The child view of the CoordinatorLayout this Behavior is associated with.
     */
    void onFlingFinished(CoordinatorLayout parent, View layout) {
        // no-op
    }

    /**
     * Initiate a fling with the given Y velocity.
     *
     * @param parent  The parent CoordinatorLayout.
     * @param child   The child view to fling.
     * @param minOffset The minimum offset the view can scroll to.
     * @param maxOffset Not used; the fling's maximum offset is 0.
     * @param velocityY The velocity at which the view should fling along the Y axis.
     *
     * @return {@code true} if a fling was initiated.
     */
    final boolean fling(CoordinatorLayout parent, View child, int minOffset,
                               int maxOffset, float velocityY) {
        // A pending fling is cancelled first, so only one runnable animates the view.
        if (flingRunnable != null) {
            child.removeCallbacks(flingRunnable);
            flingRunnable = null;
        }

        if (scroller == null) {
            // Created lazily on the first fling and reused afterwards.
            scroller = FlingScroller.create(child.getContext(), null);
        }

        // Scroll in accordance with the behavior
        scroller.fling(0 /* startX */,
                getOffset(), // startY
                0, // velocityX
                Math.round(velocityY), // velocityY
                0, 0, // x
                minOffset, // minY
                0); // maxY

        // If the scroller has nothing to animate, the fling ends at once and onFlingFinished is
        // called synchronously.
        if (scroller.overScroller.computeScrollOffset()) {
            flingRunnable = new FlingRunnable(this, parent, child);
            ViewAnimationHelper.postOnAnimation(child, flingRunnable);
            return true;
        } else {
            onFlingFinished(parent, child);
            return false;
        }
    }

    /**
     * Reused for the rest of the gesture; recycled on up or cancel.
     */
    private void ensureVelocityTracker() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
    }
}
