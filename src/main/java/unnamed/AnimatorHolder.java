/*
 * Wraps either an Animation or an Animator, leaving the other field null; only the Animation
 * constructor rejects null input.
 */
package unnamed;

import android.animation.Animator;
import android.view.animation.Animation;

public final class AnimatorHolder {
	public final Animation animation;
	public final Animator animator;

	public AnimatorHolder(Animator animator) {
		animation = null;
		this.animator = animator;
	}

	public AnimatorHolder(Animation animation) {
		this.animation = animation;
		animator = null;
		if (animation == null) {
			throw new IllegalStateException("Animation cannot be null");
		}
	}
}
