// Stand-in for the Play services usage-reporting API, which tells whether the user opted in to
// usage reports. Play services is not here, so the query answers API_UNAVAILABLE.
package unnamed;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public final class ReportingApis {
    public static final Api API = new Api("UsageReporting.API");
    public static final ReportingApis OPT_IN = new ReportingApis();

    private ReportingApis() {}

    public PendingResult queryOptIn(ApiClient client) {
        return client.answer(new OptInResult(Status.RESULT_API_UNAVAILABLE, false));
    }
}
