/*
 * Shared Runnable that refreshes the cached keyguard-locked flag from the app context each time it
 * runs.
 */
package unnamed;

import com.google.vr.vrcore.base.KeyguardUtils;
import com.google.vr.vrcore.modules.sysui.base.CachedKeyguardState;

public final class KeyguardStateUpdater implements Runnable {
  /**
   * Holds no state, so one instance serves every caller.
   */
  public static final Runnable INSTANCE = new KeyguardStateUpdater();

  private KeyguardStateUpdater() {
  }

  @Override
  public final void run() {
    CachedKeyguardState.keyguardLocked = KeyguardUtils.isKeyguardLocked(CachedKeyguardState.appContext);
  }
}
