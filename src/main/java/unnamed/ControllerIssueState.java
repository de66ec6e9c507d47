/*
 * Mutable record, reached through DaydreamManagerImpl, describing the current controller issue.
 * State 0 means none is scheduled or active.
 */
package unnamed;

import android.app.PendingIntent;

public final class ControllerIssueState
{
    public long intervalMillis;
    public PendingIntent pendingIntent;
    public int state;
    public int type;
    public long startTime;

    public ControllerIssueState()
    {
        state = 0;
    }
}
