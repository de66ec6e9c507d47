/*
 * Maps t to max(0, 1.5·sin(2πt) − 0.5). It is positive only for t between about 0.054 and 0.446
 * and peaks at 1 when t is 0.25.
 */
package unnamed;

import android.animation.TimeInterpolator;

final class PulseInterpolator implements TimeInterpolator {
  static final TimeInterpolator INSTANCE = new PulseInterpolator();

  @Override
  public final float getInterpolation(float input) {
    return Math.max(0.0f, (float) ((Math.sin(Math.PI * (((double) input) + ((double) input))) * 1.5d) - 0.5d));
  }

  private PulseInterpolator() {
  }
}
