/*
 * Holds identity and session data for one app inside the measurement runtime. The fields are
 * public and written from outside, while each package-private getter calls checkInitialized before
 * reading its field. The creation timestamp is fixed at construction and has no getter here.
 */
package unnamed;

import java.util.List;

public final class AppMetadata extends RuntimeComponent {
    public String appId;
    public String appInstanceId;
    public String gmpAppId;
    public String firebaseInstanceId;
    public int trackingFlags;
    public String appName;
    public long firstOpenTime;
    public int sessionCount;
    public String appStore;
    public List sessionIds;
    public final long creationTimestamp;

    public AppMetadata(MeasurementRuntime runtime, long creationTimestamp) {
        super(runtime);
        this.creationTimestamp = creationTimestamp;
    }

    /**
     * Needs no setup of its own, so it reports success at once; the fields stay at Java defaults
     * (null or 0) until something assigns them.
     */
    @Override
    protected final boolean initializeComponent() {
        return true;
    }

    final String getFirebaseInstanceId() {
        checkInitialized();
        return this.firebaseInstanceId;
    }

    final String getAppId() {
        checkInitialized();
        return this.appId;
    }

    final int getSessionCount() {
        checkInitialized();
        return this.sessionCount;
    }

    final String getAppInstanceId() {
        checkInitialized();
        return this.appInstanceId;
    }

    final String getAppName() {
        checkInitialized();
        return this.appName;
    }
}
