/*
 * Gives a floating-action-style view its background and elevation on API 21 and later, using the
 * platform's RippleDrawable, StateListAnimator and native shadows. updateBackground builds a
 * tinted shape, optionally under a border layer, inside a ripple and installs it on the host.
 * applyElevation maps view states to elevation and translationZ animations. When the host uses
 * compat padding, applyInsets and getPadding add room around the background for the shadow. State
 * changes and resets need no work here because the StateListAnimator reacts to states itself.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.annotation.TargetApi;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;

@TargetApi(21)
public final class ShadowRippleBackground extends RotatingScaleAnimator {
    private InsetDrawable insetBackground;

    public ShadowRippleBackground(AnimatorHost host, AnimatorCallback callback, AnimatorConfig config)
    {
        super(host, callback, config);
    }

    @Override
    final void updateBackground(ColorStateList tint, PorterDuff.Mode tintMode, int rippleColor, int borderWidth) {
        // The shape is wrapped so tint and tint mode can be applied through DrawableTintHelper.
        contentDrawable = DrawableTintHelper.wrap(createShapeDrawable());
        DrawableTintHelper.setTintList(contentDrawable, tint);
        if (tintMode != null) {
            DrawableTintHelper.setTintMode(contentDrawable, tintMode);
        }

        Drawable drawable;
        if (borderWidth > 0) {
            borderDrawable = createBorderDrawable(borderWidth, tint);

            // The border is listed first in the LayerDrawable, so it is drawn beneath the content.
            drawable = new LayerDrawable(new Drawable[]{borderDrawable, contentDrawable});
        } else {
            borderDrawable = null;
            drawable = contentDrawable;
        }
        // The ripple has no mask, so its bounds come from the content drawable it wraps.
        rippleDrawable = new RippleDrawable(ColorStateList.valueOf(rippleColor), drawable, null);
        background = rippleDrawable;
        host.setBackgroundDrawable(background);
    }

    @Override
    final void applyElevation(float elevation, float elevationActivated) {
        StateListAnimator stateListAnimator = new StateListAnimator();
        AnimatorSet animatorSet = new AnimatorSet();
        // Pressed: elevation is set instantly, and translationZ rises to elevationActivated over
        // 100 ms.
        animatorSet.play(ObjectAnimator.ofFloat(view, "elevation", elevation).setDuration(0))
                .with(ObjectAnimator.ofFloat(view, View.TRANSLATION_Z, elevationActivated).setDuration(100));
        animatorSet.setInterpolator(interpolator);
        // A StateListAnimator uses the first state that matches, so pressed and focused must be
        // added before enabled, which almost every active view also has.
        stateListAnimator.addState(pressedState, animatorSet);

        animatorSet = new AnimatorSet();
        animatorSet.play(ObjectAnimator.ofFloat(view, "elevation", elevation).setDuration(0))
                .with(ObjectAnimator.ofFloat(view, View.TRANSLATION_Z, elevationActivated).setDuration(100));
        animatorSet.setInterpolator(interpolator);
        stateListAnimator.addState(focusedState, animatorSet);

        animatorSet = new AnimatorSet();
        // Enabled but idle: the elevation is set, translationZ holds its current value for 100 ms,
        // then drops to 0 over 100 ms.
        animatorSet.playSequentially(
                ObjectAnimator.ofFloat(view, "elevation", elevation).setDuration(0),
                ObjectAnimator.ofFloat(view, View.TRANSLATION_Z, view.getTranslationZ()).setDuration(100),
                ObjectAnimator.ofFloat(view, View.TRANSLATION_Z, 0.0f).setDuration(100));
        animatorSet.setInterpolator(interpolator);
        stateListAnimator.addState(enabledState, animatorSet);

        animatorSet = new AnimatorSet();

        // Disabled: elevation and translationZ both drop to 0 with no animation.
        animatorSet.play(ObjectAnimator.ofFloat(view, "elevation", 0.0f).setDuration(0))
                .with(ObjectAnimator.ofFloat(view, View.TRANSLATION_Z, 0.0f).setDuration(0));
        animatorSet.setInterpolator(interpolator);
        stateListAnimator.addState(disabledState, animatorSet);

        view.setStateListAnimator(stateListAnimator);
        if (host.isCompatPaddingEnabled()) {
            // The compat padding depends on elevation, so it is recomputed after elevation
            // changes.
            updatePadding();
        }
    }

    @Override
    final void applyInsets(Rect padding) {
        if (host.isCompatPaddingEnabled()) {
            // The inset wraps the ripple so the padding area around it stays free for the shadow.
            insetBackground = new InsetDrawable(rippleDrawable, padding.left, padding.top, padding.right, padding.bottom);
            host.setBackgroundDrawable(insetBackground);
        } else {
            host.setBackgroundDrawable(rippleDrawable);
        }
    }

    @Override
    final void onStateChanged(int[] iArr) {
        // Do nothing.
    }

    @Override
    final void onReset() {
        // Do nothing.
    }

    @Override
    final boolean shouldTrackRotation() {
        // Returns false, so rotation is not tracked for this background.
        return false;
    }

    @Override
    final ShadowHelper createShadowImpl() {
        return new NativeShadowHelper();
    }

    @Override
    final void getPadding(Rect rect) {
        if (host.isCompatPaddingEnabled()) {
            float radius = host.getRadius();
            // Both the view's current elevation and the extra shadow size count toward the
            // padding.
            float elevation = view.getElevation() + this.shadowSize;
            // Rounded up so the padding never comes out smaller than the shadow; for example, 3.2
            // becomes 4 pixels.
            int ceil = (int) Math.ceil((double) RotationDrawable.calculateHorizontalPadding(elevation, radius, false));
            int ceil2 = (int) Math.ceil((double) RotationDrawable.calculateVerticalPadding(elevation, radius, false));
            rect.set(ceil, ceil2, ceil, ceil2);
        } else {
            rect.set(0, 0, 0, 0);
        }
    }
}
