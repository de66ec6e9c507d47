/*
 * Places a child view under an anchor view inside a CoordinatorLayout. Subclasses supply the
 * anchor with findAnchorView, picked from the views parent.a returns for the child. In
 * measurement, a MATCH_PARENT or WRAP_CONTENT child is given the parent's height, adjusted by the
 * anchor. In layout, the child sits against the anchor's bottom edge, placed by gravity, and is
 * shifted up by getOffsetForView. Subclasses can tune the shift through getOverlapRatio and the
 * height through getViewHeight.
 */
package unnamed;

import android.graphics.Rect;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;

import java.util.List;

abstract class AnchoredBehavior extends OffsetBehavior {
  /**
   * Scratch rectangle reused on every layout pass to receive the gravity-placed child bounds.
   */
  private Rect outBounds = new Rect();
  
  /**
   * Region below the anchor that the child is laid out into, rewritten on each layout pass.
   */
  final Rect childBounds = new Rect();
  
  /**
   * Distance from the anchor's bottom to the child's top after the last layout; 0 when no anchor
   * was found.
   */
  int anchorOffset = 0;
  
  /**
   * Upper bound for the upward shift; while it is 0, getOffsetForView returns 0.
   */
  int offset;
  
  public AnchoredBehavior() {}
  
  @Override
  public boolean onMeasureChild(CoordinatorLayout parent, View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
    int height = child.getLayoutParams().height;
    // Only MATCH_PARENT (-1) and WRAP_CONTENT (-2) children are measured against the anchor.
    if (height == -1 || height == -2) {
      View anchor = findAnchorView(parent.a(child));
      if (anchor != null) {
        // If only the anchor fits system windows, the child is switched to fit as well and
        // remeasured through requestLayout. Returning true skips measuring on this pass.
        if (ViewUtils.getFitsSystemWindows(anchor) && !ViewUtils.getFitsSystemWindows(child)) {
          ViewUtils.setFitsSystemWindows(child, true);
          if (ViewUtils.getFitsSystemWindows(child)) {
            child.requestLayout();
            return true;
          } 
        } 
        // A spec size of 0 (for example, an unspecified height) falls back to the parent's current
        // height.
        int availableHeight = View.MeasureSpec.getSize(parentHeightMeasureSpec);
        if (availableHeight == 0)
          availableHeight = parent.getHeight(); 
        // With the default getViewHeight, anchorHeight + remainingHeight equals availableHeight.
        // For example, 1920 − 300 + 300 = 1920. Subclasses that return another anchor height
        // change the total by the difference.
        int remainingHeight = availableHeight - anchor.getMeasuredHeight();
        int anchorHeight = getViewHeight(anchor);
        int mode;
        // MATCH_PARENT gets an exact height spec; WRAP_CONTENT gets an upper bound of the same
        // size.
        if (height == -1) {
          mode = 1073741824;
        } else {
          mode = Integer.MIN_VALUE;
        } 
        parent.a(child, parentWidthMeasureSpec, widthUsed, View.MeasureSpec.makeMeasureSpec(anchorHeight + remainingHeight, mode), heightUsed);
        return true;
      } 
    } 
    return false;
  }
  
  @Override
  protected final void onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
    View anchor = findAnchorView(parent.a(child));
    if (anchor != null) {
      BehaviorLayoutParams layoutParams = (BehaviorLayoutParams)child.getLayoutParams();
      Rect bounds = this.childBounds;
      // The top is the anchor's bottom. The bottom adds anchor.getBottom() to the parent's height,
      // so the region is as tall as the parent's padded content area and reaches below the parent.
      bounds.set(parent.getPaddingLeft() + layoutParams.leftMargin, anchor.getBottom() + layoutParams.topMargin,
          parent.getWidth() - parent.getPaddingRight() - layoutParams.rightMargin,
          parent.getHeight() + anchor.getBottom() - parent.getPaddingBottom() - layoutParams.bottomMargin);
      // Horizontal window insets are applied only when the parent fits system windows and the
      // child does not; vertical insets are not applied.
      InsetsWrapper insets = parent.c;
      if (insets != null && ViewUtils.getFitsSystemWindows(parent) && !ViewUtils.getFitsSystemWindows(child)) {
        bounds.left += insets.getInsetLeft();
        bounds.right -= insets.getInsetRight();
      } 
      Rect out = this.outBounds;
      int gravity = layoutParams.gravity;
      // 8388659 is top|start, used when no gravity is set.
      GravityUtils.apply(gravity == 0 ? 8388659 : gravity, child.getMeasuredWidth(), child.getMeasuredHeight(), bounds, out, layoutDirection);
      // The child is laid out higher by this overlap. With offset 40 and the default ratio of 1,
      // the child moves up 40 pixels.
      int overlap = getOffsetForView(anchor);
      child.layout(out.left, out.top - overlap, out.right, out.bottom - overlap);
      this.anchorOffset = out.top - anchor.getBottom();
      return;
    } 
    // With no anchor, layout falls back to the base behavior and the anchor offset resets to 0.
    super.onLayoutChild(parent, child, layoutDirection);
    this.anchorOffset = 0;
  }
  
  float getOverlapRatio(View view) {
    return 1.0F;
  }
  
  /**
   * Multiplies the overlap ratio by offset, truncates the product to int and bounds it through
   * CompatUtils.clamp between 0 and offset. For example, ratio 0.5 and offset 40 give 20.
   */
  final int getOffsetForView(View view) {
    if (this.offset != 0)
      return CompatUtils.clamp((int)(getOverlapRatio(view) * this.offset), 0, this.offset); 
    return 0;
  }
  
  /**
   * Anchor height used when measuring; defaults to the anchor's measured height, which makes the
   * child's spec equal the available height.
   */
  int getViewHeight(View view) {
    return view.getMeasuredHeight();
  }
  
  abstract View findAnchorView(List views);
}
