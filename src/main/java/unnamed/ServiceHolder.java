/*
 * Wraps the head tracking service so it can be passed wherever a ServiceReference is expected.
 */
package unnamed;

import com.google.vr.vrcore.tracking.HeadTrackingService;

public final class ServiceHolder implements ServiceReference {
    public final HeadTrackingService service;

    public ServiceHolder(HeadTrackingService headTrackingService) {
        this.service = headTrackingService;
    }
}
