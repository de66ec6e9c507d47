package unnamed;

import com.google.vr.vrcore.tracking.HeadTrackingService;

/**
 * Task that runs HeadTrackingService.checkSafeRegion with notify true: the service's periodic
 * safe-region check, which re-arms itself.
 */
public final class TrackerStartTask implements Runnable {
    private final HeadTrackingService service;

    public TrackerStartTask(HeadTrackingService headTrackingService) {
        this.service = headTrackingService;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.service.checkSafeRegion(true);
    }
}
