/*
 * Restarts a LoopingVectorDrawable each time its animation ends, but only while the drawable is
 * visible, so a hidden drawable stops looping.
 */
package unnamed;

import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;

final class LoopingAnimationCallback extends Animatable2.AnimationCallback {
    final LoopingVectorDrawable drawable;

    public LoopingAnimationCallback(LoopingVectorDrawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public final void onAnimationEnd(Drawable drawable) {
        super.onAnimationEnd(drawable);
        if(this.drawable.isVisible()) {
            LoopingVectorDrawable vector = this.drawable;
            int i = LoopingVectorDrawable.startCount;
            // The restart is posted to the drawable's main-looper handler, so it runs after this
            // callback returns rather than inside it.
            vector.handler.post(() -> vector.start());
        }
    }
}
