/*
 * Plain holder for a fragment's index, flag words, and current and target lifecycle states. The
 * two-argument constructor starts both states at RESUMED; the no-argument one leaves them null and
 * the numbers zero.
 */
package unnamed;

final class FragmentState {
  int index;
  BaseFragment fragment;
  int retainFlags;
  int lifecycleFlags;
  int savedFlags;
  int pendingFlags;
  LifecycleState currentState;
  LifecycleState targetState;

  public FragmentState() {
  }

  public FragmentState(int i, BaseFragment baseFragment) {
    this.index = i;
    this.fragment = baseFragment;
    this.currentState = LifecycleState.RESUMED;
    this.targetState = LifecycleState.RESUMED;
  }
}
