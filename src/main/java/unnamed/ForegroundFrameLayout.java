/*
 * Frame layout that draws an extra drawable over its children, placed by a gravity that defaults
 * to fill. The drawable, its gravity and the padding choice come from styled attributes or
 * setters. Setting a drawable wires up its callback and state and requests a redraw. draw
 * recomputes the drawable's bounds only after a size or layout change, then paints it after the
 * children.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * Layout that can draw a foreground drawable.
 */
public class ForegroundFrameLayout extends BaseFrameLayout {

    private final Rect selfBounds = new Rect();
    private final Rect overlayBounds = new Rect();
    private Drawable foreground;
    /**
     * Gravity.FILL stretches the foreground over the whole bounds rectangle.
     */
    private int gravity = Gravity.FILL;
    /**
     * When true the foreground covers the full view; when false it is inset by the view's padding,
     * as draw shows.
     */
    private boolean insidePadding = true;
    /**
     * Set by size or layout changes and cleared in draw, so bounds are computed at most once per
     * change.
     */
    private boolean needsLayout = false;

    public ForegroundFrameLayout(Context context) {
        this(context, null);
    }

    public ForegroundFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ForegroundFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The attribute array must be recycled once read, as done below.
        TypedArray attributes = context.obtainStyledAttributes(attrs, Styleable.ForegroundLinearLayout, defStyleAttr, 0);
        gravity = attributes.getInt(Styleable.ForegroundLinearLayout_android_foregroundGravity, gravity);
        Drawable drawable = attributes.getDrawable(Styleable.ForegroundLinearLayout_android_foreground);
        if (drawable != null) {
            setForeground(drawable);
        }
        insidePadding = attributes.getBoolean(Styleable.ForegroundLinearLayout_foregroundInsidePadding, true);
        attributes.recycle();
    }

    @Override
    public int getForegroundGravity() {
        return gravity;
    }

    @Override
    public void setForegroundGravity(int gravity) {
        if (this.gravity != gravity) {
            if ((Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK & gravity) == 0) {
                // A gravity with no horizontal part gets START and one with no vertical part gets
                // TOP, so CENTER_HORIZONTAL alone becomes CENTER_HORIZONTAL | TOP.
                gravity |= Gravity.START;
            }
            if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == 0) {
                gravity |= Gravity.TOP;
            }
            this.gravity = gravity;
            if (this.gravity == Gravity.FILL && foreground != null) {
                Rect padding = new Rect();
                foreground.getPadding(padding);
            }
            requestLayout();
        }
    }

    @Override
    protected boolean verifyDrawable(Drawable drawable) {
        // Accepting the foreground lets its invalidateSelf calls redraw this view.
        return super.verifyDrawable(drawable) || drawable == foreground;
    }

    @TargetApi(11)
    @Override
    public void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        if (foreground != null) {
            foreground.jumpToCurrentState();
        }
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        if (foreground != null && foreground.isStateful()) {
            foreground.setState(getDrawableState());
        }
    }

    @Override
    public void setForeground(Drawable drawable) {
        if (foreground != drawable) {
            if (foreground != null) {
                // The old drawable is detached and its pending scheduled callbacks removed, so it
                // no longer redraws this view.
                foreground.setCallback(null);
                unscheduleDrawable(foreground);
            }
            foreground = drawable;
            if (drawable != null) {
                // Layouts skip drawing by default; drawing must be enabled or the foreground never
                // paints.
                setWillNotDraw(false);
                drawable.setCallback(this);
                if (drawable.isStateful()) {
                    drawable.setState(getDrawableState());
                }
                if (gravity == Gravity.FILL) {
                    Rect rect = new Rect();
                    drawable.getPadding(rect);
                }
            } else {
                setWillNotDraw(true);
            }
            requestLayout();
            invalidate();
        }
    }

    @Override
    public Drawable getForeground() {
        return foreground;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        needsLayout |= changed;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        needsLayout = true;
    }

    @Override
    public void draw(Canvas canvas) {
        // Children are drawn first, so the foreground lies on top of them.
        super.draw(canvas);
        if (this.foreground != null) {
            Drawable foreground = this.foreground;
            if (needsLayout) {
                needsLayout = false;
                Rect rect = selfBounds;
                Rect rect2 = overlayBounds;
                int right = getRight() - getLeft();
                int bottom = getBottom() - getTop();
                if (insidePadding) {
                    rect.set(0, 0, right, bottom);
                } else {
                    rect.set(getPaddingLeft(), getPaddingTop(), right - getPaddingRight(), bottom - getPaddingBottom());
                }
                // Places the drawable's intrinsic size in the rectangle by gravity; with no
                // padding, a 20x20 drawable centered in a 100x60 view gets bounds 40,20 to 60,40.
                Gravity.apply(gravity, foreground.getIntrinsicWidth(), foreground.getIntrinsicHeight(), rect, rect2);
                foreground.setBounds(rect2);
            }
            foreground.draw(canvas);
        }
    }

    @TargetApi(21)
    @Override
    public void drawableHotspotChanged(float x, float y) {
        super.drawableHotspotChanged(x, y);
        if (foreground != null) {
            // Passes the touch hotspot on to the foreground, for example as the origin of a
            // ripple.
            foreground.setHotspot(x, y);
        }
    }
}
