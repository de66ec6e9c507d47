/*
 * Owns at most one performance overlay and runs it only while it is enabled, resumed and allowed
 * by the native HUD check. initialize() must come first, since startOverlay uses the stored view
 * and GvrApi. The overlay is created on the first start and kept for later restarts: the
 * out-of-process version when GvrApi uses the display service, the in-process one otherwise.
 * reportTelemetry sends whether an overlay exists and, if so, its version.
 */
package unnamed;

import android.os.RemoteException;
import android.util.Log;
import android.view.ViewGroup;

import com.google.vr.ndk.base.ExtensionManager;
import com.google.vr.ndk.base.GvrApi;
import com.google.vr.vrcore.library.extensions.InProcessPerfHudContext;
import com.google.vr.vrcore.library.extensions.OutOfProcessPerfHudContext;

/**
 * This {@link ExtensionManager} is responsible for starting and stopping the performance overlay
 * and reporting its state to telemetry.
 */
public final class PerformanceOverlayExtensionManager implements ExtensionManager {

    /**
     * True between onResume() and onPause(); setEnabled starts or stops the overlay only while
     * this holds.
     */
    private boolean resumed;
    // Toggled by #setEnabled().
    private boolean enabled = true;
    private ViewGroup parentView;
    private GvrApi gvrApi;
    private PerformanceOverlay overlay;

    @Override
    public void shutdown() {
        if (overlay != null) {
            overlay.release();
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Setting the current value again returns early, so no duplicate start or stop is issued.
        if (this.enabled == enabled) {
            return;
        }

        this.enabled = enabled;
        if (resumed) {
            if (enabled) {
                startOverlay();
            } else {
                stopOverlay();
            }
        }
    }

    @Override
    public void initialize(ViewGroup parentView, GvrApi gvrApi) {
        // Initialization is one-time; a second call made after a view or GvrApi was stored throws.
        if (this.parentView != null || this.gvrApi != null) {
            throw new IllegalStateException("VrExtensionManager already initialized.");
        }
        this.parentView = parentView;
        this.gvrApi = gvrApi;
    }

    @Override
    public void onPause() {
        resumed = false;
        // Stopping keeps the overlay object, so the next onResume reuses it instead of creating
        // another.
        stopOverlay();
    }

    @Override
    public void onResume() {
        resumed = true;
        if (enabled) {
            startOverlay();
        }
    }

    @Override
    public void reportTelemetry(TelemetryReporter telemetryReporter) {
        // Nothing is reported while disabled or without a reporter.
        if (!enabled || telemetryReporter == null) {
            return;
        }
        CaptureEventBuilder builder =
                (CaptureEventBuilder) CaptureEventProto.DEFAULT_INSTANCE.createBuilder();
        DaydreamEventType eventType;
        // With an overlay, an ENABLED event carries its version inside the app info; before any
        // overlay exists, a DISABLED event with an empty capture event is sent.
        if (overlay != null) {
            eventType = DaydreamEventType.PERFORMANCE_OVERLAY_ENABLED;
            AppInfoBuilder appInfoBuilder =
                    (AppInfoBuilder) AppInfo.DEFAULT_INSTANCE.createBuilder();
            VersionInfoBuilder versionInfoBuilder =
                    (VersionInfoBuilder) VersionInfo.DEFAULT_INSTANCE.createBuilder();
            String overlayVersion = overlay.getVersion();
            versionInfoBuilder.copyOnWrite();
            VersionInfo versionInfo =
                    (VersionInfo) versionInfoBuilder.instance;
            if (overlayVersion == null) {
                throw null;
            }
            // Each field assignment here is paired with its presence bit in the bitfield, so the
            // field counts as set when serialized.
            versionInfo.bitField0_ |= 1;
            versionInfo.version_ = overlayVersion;
            VersionInfo buildStateVersion =
                    (VersionInfo) versionInfoBuilder.build();
            appInfoBuilder.copyOnWrite();
            AppInfo appInfo = (AppInfo) appInfoBuilder.instance;
            buildStateVersion.getClass();
            appInfo.performanceOverlayInfo = buildStateVersion;
            appInfo.bitField0 |= 0x4000;
            builder.copyOnWrite();
            CaptureEventProto captureEventProto = (CaptureEventProto) builder.instance;
            AppInfo buildState = (AppInfo) appInfoBuilder.build();
            buildState.getClass();
            captureEventProto.appInfo = buildState;
            captureEventProto.bitField0 |= 0x400000;
        } else {
            eventType = DaydreamEventType.PERFORMANCE_OVERLAY_DISABLED;
        }
        try {
            // A RemoteException from the reporter is logged, not rethrown, so a telemetry failure
            // leaves the overlay untouched.
            telemetryReporter.report(new TelemetryEvent(eventType, builder));
        } catch (RemoteException e) {
            String valueOf = String.valueOf(e);
            Log.w("VrExtensionManager", new StringBuilder(valueOf.length() + 49).append("Could not write performance overlay start event: ").append(valueOf).toString());
        }
    }

    @Override
    public boolean bootsToVr() {
        return DaydreamHelper.isBootVr;
    }

    private void stopOverlay() {
        if (overlay != null) {
            overlay.stop();
        }
    }

    private void startOverlay() {
        // If the native context reports the HUD disabled, nothing is created or started, even when
        // enabled is true.
        if (!InProcessPerfHudContext.nativeIsPerfHudEnabled(gvrApi.getNativeGvrContext())) {
            return;
        }
        // The implementation is chosen once; later starts reuse it whatever usingVrDisplayService
        // returns then.
        if (overlay == null) {
            PerformanceOverlay newOverlay;
            if (gvrApi.usingVrDisplayService()) {
                Log.i("PerformanceOverlayFactory", "Initialised performance overlay as a service.");
                newOverlay = new OutOfProcessPerformanceOverlay(parentView, new OutOfProcessPerfHudContext(gvrApi));
            } else {
                Log.i("PerformanceOverlayFactory", "Initialised performance overlay with in process rendering.");
                newOverlay = new InProcessPerformanceOverlay(parentView, gvrApi);
            }
            overlay = newOverlay;
        }
        overlay.start();
    }
}
