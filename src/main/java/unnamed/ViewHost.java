package unnamed;

import android.view.View;

/** Host that can look up views by id. */
public abstract class ViewHost {

  /**
   * Subclasses decide what a lookup of an unknown id returns.
   */
  public abstract boolean isVisible();

  public abstract View findViewById(int resId);
}
