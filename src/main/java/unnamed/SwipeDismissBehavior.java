/*
 * Lets a view in a CoordinatorLayout be dragged by swiping, with touch events handed to a
 * DragHelper. The helper is created on the first press that starts a drag. From then on,
 * onTouchEvent forwards every event to it, while onInterceptTouchEvent forwards only while a drag
 * is in progress.
 */
package unnamed;

import android.support.design.widget.CoordinatorLayout;
import android.view.MotionEvent;
import android.view.View;

/**
 * Behavior that lets a view in a {@link CoordinatorLayout} be dragged by swiping.
 */
public class SwipeDismissBehavior extends AnimationCallback {

    DragHelper dragHelper;

    private final DragHelperCallback dragCallbackAdapter = new SwipeDragCallback(this);

    VisibilityController dismissCallback;

    private boolean isDragging;

    private float dragDistanceLimit = 0;
    int swipeDirection = 2;
    float startAlphaSwipeDistance = 0f;
    float endAlphaSwipeDistance = 0.5f;
    float dragSensitivity = 0.5f;

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, View view, MotionEvent event) {
        // The value is taken before the switch, so on UP or CANCEL the drag state is cleared for
        // the next gesture while this final event still reaches the drag helper.
        boolean dragging = isDragging;

        switch (MotionEventHelper.getActionMasked(event)) {
            case MotionEvent.ACTION_DOWN:
                isDragging = parent.a(view, (int) event.getX(), (int) event.getY());
                dragging = isDragging;
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                isDragging = false;
                break;
        }

        if (dragging) {
            if (dragHelper == null) {
                // Created lazily with the parent that first intercepts, so onTouchEvent returns
                // false until a drag has begun.
                dragHelper = DragHelper.create(parent, dragCallbackAdapter);
            }
            return dragHelper.shouldInterceptTouchEvent(event);
        }
        return false;
    }

    @Override
    public final boolean onTouchEvent(CoordinatorLayout parent, View child, MotionEvent event) {
        if (dragHelper != null) {
            dragHelper.processTouchEvent(event);
            return true;
        }
        return false;
    }

    /**
     * Every child can be dismissed; a subclass can override this to restrict which ones can.
     */
    public boolean canSwipeDismiss(View child) {
        return true;
    }

    /**
     * Clamps {@code value} to the range 0 to 1.
     */
    static float clamp(float min, float value, float max) {
        return Math.min(Math.max(0f, value), 1f);
    }
}
