package unnamed;

import android.animation.Animator;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Composite animation and state management for an overlay view.
 * <p>
 * This is meant to handle controlling overlaid animations. The general flow is: <br>
 * 1. Animate in. <br>
 * 2. Play the middle animation, twice when repeating. <br>
 * 3. Animate out.
 * <p>
 * Compared to {@link PulseRingRenderer#createAnimator(View)}, which just runs forever like a light
 * on/off switch, this handles the more complicated flow of the icon animation.
 */
public final class FadeAnimationController {
  private final Animator fadeInAnimator;
  private final Animator holdAnimator;
  private final Animator fadeOutAnimator;
  public final View view;
  /**
   * Hold replays are posted to the main looper.
   */
  public final Handler handler = new Handler(Looper.getMainLooper());
  // 0: fading in, 1: holding, 2: fading out, 3: idle.
  public int state = 3;
  public int repeatCount;
  public boolean repeating;
  public boolean started;

  public FadeAnimationController(View view, Animator fadeInAnimator, Animator holdAnimator, Animator fadeOutAnimator) {
    this.view = view;
    this.fadeInAnimator = fadeInAnimator;
    this.holdAnimator = holdAnimator;
    this.fadeOutAnimator = fadeOutAnimator;

    fadeInAnimator.setTarget(view);
    fadeInAnimator.addListener(new LoopAnimatorListener(this, holdAnimator));
    holdAnimator.setTarget(view);
    holdAnimator.addListener(new SequenceAnimatorListener(this, holdAnimator, fadeOutAnimator));
    fadeOutAnimator.setTarget(view);
    fadeOutAnimator.addListener(new CompletionAnimatorListener(this));
  }

  /**
   * Cancelling sets each listener's cancelled flag, so none of these animators chains into the
   * next.
   */
  private void cancelAll() {
    fadeOutAnimator.cancel();
    holdAnimator.cancel();
    fadeInAnimator.cancel();
  }

  /**
   * From idle or fading out, restart with the fade-in. While holding, restart the hold. While
   * fading in, let it finish, since its end starts the hold.
   */
  public final void start(boolean repeat) {
    started = true;
    repeating = repeat;
    // Because of this reset, a repeat request made during a hold still gets two full plays.
    repeatCount = 0;

    int i = state;
    if (i != 1) {
      if (i != 2 && i != 3) {
        return;
      }
      cancelAll();
      fadeInAnimator.start();
      return;
    }

    cancelAll();
    holdAnimator.start();
  }
}
