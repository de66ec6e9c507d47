/*
 * Registers this package's flags with Phenotype. A static block adds one flag definition to the
 * registry when the class loads. connectToPhenotype opens an API client; its connection callback
 * registers the package, and the result callback then disconnects the client.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

/**
 * Registers VrCore flags with Phenotype API.
 */
public class VrCoreFlagsRegistrar {

    static final String TAG = VrCoreFlagsRegistrar.class.getSimpleName();

    /**
     * Scope list sent with the Phenotype registration in PhenotypeConnectionCallbacks.
     */
    static final String[] SCOPES = {"VR"};

    private static final PhenotypeFlagConfig flagsConfig = new PhenotypeFlagConfig(
            "com.google.vr.vrcore", "VrCoreFlags");

    private VrCoreFlagsRegistrar() { }

    /**
     * Connects to the Phenotype API; the flags are registered once the connection is up.
     */
    public static void connectToPhenotype(Context context) {
        final ApiClient apiClient = new ApiClientBuilder(context)
                .addApi(PhenotypeApi.API)
                .build();
        // The callbacks are attached before connect, so the registration in onConnected cannot
        // miss the connection event.
        apiClient.registerConnectionCallbacks(new PhenotypeConnectionCallbacks(apiClient, context));
        apiClient.connect();
    }

    static int getVersionCode(Context context) {
        // Stays -1 when the package manager cannot find this package, and that -1 is then sent
        // with the registration.
        int versionCode = -1;
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "Could not find own package", e);
        }
        return versionCode;
    }

    static {
        String flagName = "is_placeholder_feature_enabled";
        // The flag name is joined to both the Phenotype prefix and the Gservices prefix from
        // flagsConfig, and the package and boot settings come from the same config.
        PhenotypeFlagRegistry.addFlag(
                flagsConfig.phenotypePrefix + flagName,
                flagsConfig.packageName,
                flagsConfig.gservicesPrefix + flagName,
                0,
                flagsConfig.skipGservices,
                flagsConfig.directBootAware,
                false);
    }
}
