/*
 * Result of resolving a scanned code: a status plus viewer params, which of() leaves null for
 * statuses that carry none.
 */
package unnamed;

import com.google.vr.sdk.base.GvrViewerParams;

public final class ScanResult {
    public final int status;
    public final GvrViewerParams params;

    public static ScanResult of(int status) {
        return new ScanResult(status, (GvrViewerParams) null);
    }

    ScanResult(int status, GvrViewerParams params) {
        this.status = status;
        this.params = params;
    }
}
