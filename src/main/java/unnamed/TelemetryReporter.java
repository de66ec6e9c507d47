package unnamed;

import android.os.RemoteException;

/**
 * Where an SDK extension reports its telemetry events. The app that loads the extension hands it
 * in through {@link com.google.vr.ndk.base.ExtensionManager#reportTelemetry}.
 */
public interface TelemetryReporter {
    void report(TelemetryEvent event) throws RemoteException;
}
