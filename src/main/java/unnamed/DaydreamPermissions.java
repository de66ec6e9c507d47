/*
 * Checks and requests four device prerequisites named by int codes: NFC on, location services on,
 * coarse-location permission granted and Bluetooth on. checkPermission tests one code and
 * createPermissionIntent builds the Intent that lets the user satisfy it. countMissingPermissions
 * sums the failures over all four codes. Unknown codes are logged and yield false or null.
 */
package unnamed;

import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.NfcManager;
import android.os.Process;
import android.provider.Settings;
import android.util.Log;

import com.google.vr.vrcore.settings.PermissionsHelperActivity;

public class DaydreamPermissions {
    /**
     * The codes must stay contiguous from 0, because countMissingPermissions loops over indices 0
     * to 3. Adding a code means widening that loop.
     */
    public static final int NFC_ENABLED = 0;
    public static final int LOCATION_SETTINGS_ENABLED = 1;
    public static final int ACCESS_COARSE_LOCATION = 2;
    public static final int BLUETOOTH_ENABLED = 3;
    private static final String TAG;
    
    /**
     * Returns true only when the prerequisite holds right now. A missing Bluetooth service or
     * adapter, or no NFC adapter, counts as not satisfied.
     */
    public static boolean checkPermission(final Context context, final int n) {
        switch (n) {
            default: {
                Log.w(DaydreamPermissions.TAG, new StringBuilder(45).append("Invalid Daydream permission type: ").append(n).toString());
                return false;
            }
            case BLUETOOTH_ENABLED: {
                final BluetoothManager bluetoothManager = (BluetoothManager)context.getSystemService("bluetooth");
                return bluetoothManager != null && bluetoothManager.getAdapter() != null && bluetoothManager.getAdapter().isEnabled();
            }
            case ACCESS_COARSE_LOCATION: {
                // 0 is PackageManager.PERMISSION_GRANTED. The check uses this process's own pid
                // and uid, not a binder caller's.
                return context.checkPermission("android.permission.ACCESS_COARSE_LOCATION", Process.myPid(), Process.myUid()) == 0;
            }
            case LOCATION_SETTINGS_ENABLED: {
                return isLocationEnabled(context);
            }
            case NFC_ENABLED: {
                final NfcAdapter defaultAdapter = ((NfcManager)context.getSystemService("nfc")).getDefaultAdapter();
                return defaultAdapter != null && defaultAdapter.isEnabled();
            }
        }
    }
    
    /**
     * Reads the secure location_mode setting. Any nonzero mode counts as enabled. A missing
     * setting is logged and treated as off.
     */
    private static boolean isLocationEnabled(final Context context) {
        boolean b = false;
        int locationMode;
        try {
            locationMode = Settings.Secure.getInt(context.getContentResolver(), "location_mode");
        }
        catch (Settings.SettingNotFoundException ex) {
            final String value = String.valueOf(ex);
            Log.e(DaydreamPermissions.TAG, new StringBuilder(31 + value.length()).append("Cannot query location service: ").append(value).toString());
            locationMode = 0;
        }
        if (locationMode != 0) {
            b = true;
        }
        return b;
    }
    
    /**
     * The caller must start the returned Intent itself. Null signals an unknown code.
     */
    public static Intent createPermissionIntent(final Context context, final int n) {
        switch (n) {
            default: {
                Log.w(DaydreamPermissions.TAG, new StringBuilder(45).append("Invalid Daydream permission type: ").append(n).toString());
                return null;
            }
            case BLUETOOTH_ENABLED: {
                return new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE");
            }
            case ACCESS_COARSE_LOCATION: {
                return PermissionsHelperActivity.createStartIntent(context, new String[] { "android.permission.ACCESS_COARSE_LOCATION" }, null);
            }
            case LOCATION_SETTINGS_ENABLED: {
                return new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
            }
            case NFC_ENABLED: {
                return new Intent("android.settings.NFC_SETTINGS");
            }
        }
    }
    
    /**
     * For example, Bluetooth off and coarse location denied gives 2. A result of 0 means every
     * prerequisite is met.
     */
    public static int countMissingPermissions(final Context context) {
        int n = 0;
        for (int i = 0; i < 4; ++i) {
            if (!checkPermission(context, i)) {
                ++n;
            }
        }
        return n;
    }
    
    static {
        TAG = DaydreamPermissions.class.getSimpleName();
    }
}
