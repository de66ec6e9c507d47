// Stand-in for the Play services usage-reporting API's opt-in answer.
package unnamed;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

/**
 * Holds a usage-report opt-in answer and its call status.
 */
public final class OptInResult implements Result {
    private final Status status;
    private final boolean optedIn;

    public OptInResult(Status status, boolean optedIn) {
        this.status = status;
        this.optedIn = optedIn;
    }

    @Override
    public Status getStatus() {
        return status;
    }

    public boolean isOptedIn() {
        return optedIn;
    }
}
