// Stand-in for a media route of the support library's media router, as the cast SDK's route
// provider fills it (neither may be fetched): one cast receiver, found as a presentation display.
package unnamed;

import android.os.Bundle;

import com.google.android.gms.cast.CastDevice;

public final class CastDeviceInfo {
    public final String deviceId;
    public final Bundle deviceBundle = new Bundle();
    private final String category;

    CastDeviceInfo(String deviceId, String category, CastDevice device) {
        this.deviceId = deviceId;
        this.category = category;
        device.putInBundle(deviceBundle);
    }

    /** Whether the route serves what the selector asks for. */
    public boolean isCompatible(CastAppConfig config) {
        return config != null && config.category.startsWith(category);
    }
}
