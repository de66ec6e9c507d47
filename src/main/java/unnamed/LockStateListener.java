package unnamed;

/**
 * Fired only on transitions between having no locks and having at least one.
 */
public interface LockStateListener {
  /**
   * Called whenever the state of the locks changes from unlocked -> locked or locked -> unlocked.
   */
  void onLockStateChanged(boolean locked);
}
