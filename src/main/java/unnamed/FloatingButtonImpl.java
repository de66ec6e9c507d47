/*
 * Base class for the drawing and animation side of a floating button. Subclasses supply elevation,
 * show and hide animations, tinting and shadow padding, while this class holds the host view, the
 * shadow callback and an animation state. updateShadowPadding asks the subclass for padding and
 * pushes it to the callback, and createBorderDrawable builds a themed RoundRectDrawable.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewTreeObserver;
import android.view.animation.Interpolator;

public abstract class FloatingButtonImpl {
    static final Interpolator INTERPOLATOR;
    static final int[] PRESSED_ENABLED_STATE_SET = { 16842919, 16842910 };
    static final int[] FOCUSED_ENABLED_STATE_SET = { 16842908, 16842910 };
    static final int[] ENABLED_STATE_SET = { 16842910 };
    static final int[] EMPTY_STATE_SET = new int[0];

    public final AnimatorHost view;
    /**
     * At 0, isVisibleState and isHiddenState follow the view's own visibility; values 1 and 2
     * override it.
     */
    int animState = 0;
    final AnimatorConfig animator;
    Drawable shapeDrawable;
    public float elevation;
    /**
     * Reused by updateShadowPadding to avoid allocation; its values are only meaningful until the
     * next call.
     */
    private final Rect tmpRect = new Rect();
    final AnimatorCallback shadowViewDelegate;

    static {
        INTERPOLATOR = Interpolators.DEFAULT;
    }

    FloatingButtonImpl(AnimatorHost view, AnimatorCallback shadowViewDelegate, AnimatorConfig animator) {
        this.view = view;
        this.shadowViewDelegate = shadowViewDelegate;
        this.animator = animator;
    }

    public abstract void onAttach();
    public abstract void setElevations(float elevation, float pressedTranslationZ);
    public abstract void showImpl(AnimationCallback listener, boolean fromUser);
    public abstract void setBackgroundTint(ColorStateList tint);
    public abstract void setBackgroundDrawable(ColorStateList color, PorterDuff.Mode mode, int rippleColor, int borderWidth);
    public abstract void setBackgroundTintMode(PorterDuff.Mode tintMode);
    abstract void onPaddingOutset(Rect rect);
    public abstract void setStateList(int[] state);
    public abstract void hideImpl(AnimationCallback listener, boolean fromUser);

    /**
     * Order matters: onPaddingOutset fills the rect, onPaddingUpdated may inspect it, and only
     * then are the four sides sent to the shadow callback.
     */
    public final void updateShadowPadding() {
        Rect rect = this.tmpRect;
        onPaddingOutset(rect);
        onPaddingUpdated(rect);
        shadowViewDelegate.setShadowPadding(rect.left, rect.top, rect.right, rect.bottom);
    }

    void onPaddingUpdated(Rect padding) {
    }

    final RoundRectDrawable createBorderDrawable(int borderWidth, ColorStateList backgroundTint) {
        Context context = view.getContext();
        RoundRectDrawable shadowDrawable = createShadowDrawable();
        // The four theme colors are read from the view's context on every call.
        int ambientColor = ThemeUtils.getColor(context, ColorAttrs.ambientColor);
        int lightColor = ThemeUtils.getColor(context, ColorAttrs.lightColor);
        int finalStartColor = ThemeUtils.getColor(context, ColorAttrs.startColor);
        int finalEndColor = ThemeUtils.getColor(context, ColorAttrs.endColor);
        shadowDrawable.ambientColor = ambientColor;
        shadowDrawable.lightColor = lightColor;
        shadowDrawable.startColor = finalStartColor;
        shadowDrawable.endColor = finalEndColor;
        float f = (float) borderWidth;
        // The stroke is 1.3333 times the border width, so a width of 3 gives 4.0. The drawable is
        // marked dirty and invalidated only when the width actually changes.
        if (shadowDrawable.borderWidth != f) {
            shadowDrawable.borderWidth = f;
            shadowDrawable.paint.setStrokeWidth(1.3333f * f);
            shadowDrawable.dirty = true;
            shadowDrawable.invalidateSelf();
        }
        shadowDrawable.setBorderTint(backgroundTint);
        return shadowDrawable;
    }

    public boolean supportsShadow() {
        return false;
    }

    RoundRectDrawable createShadowDrawable() {
        return new RoundRectDrawable();
    }

    void onDrawableStateChange() {
    }

    public ViewTreeObserver.OnPreDrawListener preDrawListener;
    Drawable rippleDrawable;
    Drawable borderDrawable;
    public float pressedTranslationZ;
    RoundRectDrawable shadowDrawable;

    static GradientDrawable createGradientDrawable() {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(1);
        gradientDrawable.setColor(-1);
        return gradientDrawable;
    }

    final boolean isVisibleState() {
        // With getVisibility() == 0, animState 1 gives false and 0 or 2 give true; otherwise only
        // 2 gives true.
        return view.getVisibility() != 0 ? this.animState == 2 : this.animState != 1;
    }

    /**
     * With getVisibility() == 0, only animState 1 counts as hidden; otherwise any value but 2
     * does.
     */
    final boolean isHiddenState() {
        return view.getVisibility() == 0 ? this.animState == 1 : this.animState != 2;
    }
}
