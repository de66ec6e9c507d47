/*
 * Runnable that asks the given manager to show its controller-issue notification when the
 * manager's controllerIssueState.state is nonzero, and does nothing when it is 0.
 */
package unnamed;

import com.google.vr.vrcore.daydream.DaydreamManagerImpl;

public final class DaydreamRefreshRunnable
        implements Runnable
{
    private DaydreamManagerImpl manager;

    public DaydreamRefreshRunnable(DaydreamManagerImpl impl)
    {
        manager = impl;
    }

    @Override
    public final void run()
    {
        boolean bool = true;
        if (manager.controllerIssueState.state == 0) {
            bool = false;
        }
        if (bool) {
            manager.showControllerIssueNotification();
        }
    }
}
