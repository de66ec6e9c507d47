/*
 * On back press, flushes pending back-stack actions first. It then pops the stack itself when its
 * callback is enabled, and otherwise hands the press to the dispatcher.
 */
package unnamed;

final class PauseCheckTask extends TaskBase {
    final FragmentBackStack owner;

    public PauseCheckTask(FragmentBackStack fragmentBackStack) {
        super();
        this.owner = fragmentBackStack;
    }

    @Override
    public final void handleBackPressed() {
        FragmentBackStack fragmentBackStack = this.owner;
        fragmentBackStack.execPendingActions(true);
        if (fragmentBackStack.backPressedCallback.enabled) {
            fragmentBackStack.popBackStackImmediate();
        } else {
            fragmentBackStack.backPressedDispatcher.onBackPressed();
        }
    }
}
