/*
 * Serves VR viewer, phone and user settings, a setup-complete flag and SDK configuration to other
 * apps through a content provider. Queries are routed by a URI matcher that attachInfo fills with
 * five paths under the provider's authority. Most answers are a one-row cursor whose single
 * "value" column holds a serialized proto. Writes through update and delete must first pass
 * isWriteAllowed, which checks the calling package; the proto is then parsed from the "value" key
 * and stored through SettingsStore, and observers of the URI are notified on success. The SDK
 * configuration query decodes a Base64 request proto from the selection string and fills only the
 * response fields that the request names, reading each one from flags.
 */
package com.google.vr.vrcore.settings;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Build;
import android.util.Base64;
import android.util.Log;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.vr.cardboard.PackageUtils;
import com.google.vr.vrcore.application.VrCoreApplication;
import com.google.vr.vrcore.base.api.BuildUtils;
import com.google.vrtoolkit.cardboard.proto.nano.CardboardDevice$DeviceParams;
import com.google.vrtoolkit.cardboard.proto.nano.Preferences$UserPrefs;

import java.util.Arrays;

import unnamed.SignatureChecker;
import com.google.common.logging.nano.SdkConfigurationParams;
import com.google.common.logging.nano.AsyncReprojectionConfig;
import unnamed.GConfig;
import unnamed.LogEventMessage;
import unnamed.SdkConfigurationReader;
import unnamed.SettingsStore;
import unnamed.ResourceStrings;

public class VrSettingsProvider extends ContentProvider {
    /**
     * Decides, for callers under the prefixes below, whether writes need a Google signature check
     * to pass.
     */
    private SignatureChecker signatureChecker;
    /**
     * Backing store for all reads and writes.
     */
    private SettingsStore settingsStore;
    private UriMatcher uriMatcher;
    /**
     * Holds the flags and library loading builder that the SDK configuration query reads.
     */
    private SdkConfigurationReader settingsReader;
    private static final String TAG = VrSettingsProvider.class.getSimpleName();
    /**
     * Used only by isWriteAllowed; a package matching a prefix still needs a debug build or a
     * Google signature.
     */
    private static final String[] trustedPackagePrefixes = {"com.google.", "com.android."};

    public VrSettingsProvider() {
    }

    /**
     * Any non-null dependency passed here is kept by onCreate, which builds only the ones still
     * null.
     */
    VrSettingsProvider(SettingsStore settingsStore, SdkConfigurationReader settingsReader, SignatureChecker signatureChecker) {
        this.settingsStore = settingsStore;
        this.settingsReader = settingsReader;
        this.signatureChecker = signatureChecker;
    }

    @Override // android.content.ContentProvider
    public boolean onCreate() {
        if (this.settingsStore == null) {
            this.settingsStore = new SettingsStore(getContext());
        }
        if (this.settingsReader == null) {
            // Assumes the application object is a VrCoreApplication; any other type fails the
            // cast.
            VrCoreApplication application = (VrCoreApplication) getContext().getApplicationContext();
            this.settingsReader = new SdkConfigurationReader(this.settingsStore, application.getAppSettings());
        }
        if (this.signatureChecker == null) {
            this.signatureChecker = SignatureChecker.getInstance(getContext());
        }
        // A UriMatcher built with -1 returns -1 for unregistered URIs, which sends query to its
        // default branch and makes update and delete return 0.
        this.uriMatcher = new UriMatcher(-1);
        return true;
    }

    @Override // android.content.ContentProvider
    public void attachInfo(Context context, ProviderInfo info) {
        // super.attachInfo runs onCreate, which creates uriMatcher, so the addURI calls must come
        // after it.
        super.attachInfo(context, info);
        if (info != null) {
            // Codes 100 to 104 are the case labels used in query, update and delete.
            this.uriMatcher.addURI(info.authority, "device_params", 100);
            this.uriMatcher.addURI(info.authority, "phone_params", 101);
            this.uriMatcher.addURI(info.authority, "daydream_setup", 102);
            this.uriMatcher.addURI(info.authority, "sdk_configuration_params", 103);
            this.uriMatcher.addURI(info.authority, "user_prefs", 104);
            return;
        }
        // With null info no path is registered, so every later match returns -1.
        Log.e(TAG, "Invalid VrSettingsProvider attachment info");
    }

    @Override // android.content.ContentProvider
    public String getType(Uri uri) {
        // No MIME types are reported for any URI.
        return null;
    }

    @Override // android.content.ContentProvider
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        switch (this.uriMatcher.match(uri)) {
            case 100:
                return buildSingleValueCursor(this.settingsStore.paramsProvider.readDeviceParams());
            case 101:
                return buildSingleValueCursor(this.settingsStore.paramsProvider.readPhoneParams());
            case 102:
                // The setup flag is returned as an integer 1 or 0, not as a proto blob.
                boolean isSetupComplete = this.settingsStore.isSetupComplete();
                MatrixCursor cursor = new MatrixCursor(new String[]{"value"});
                cursor.addRow(new Object[]{Integer.valueOf(isSetupComplete ? 1 : 0)});
                return cursor;
            case 103: {
                // The request travels in the selection string, so a missing selection means there
                // is no request to decode.
                if (selection == null) {
                    Log.e(TAG, "Invalid query - 'selection' field is null");
                    return null;
                }
                LogEventMessage request;
                try {
                    // Flag 0 is Base64.DEFAULT; malformed Base64 throws IllegalArgumentException,
                    // caught below together with proto parse errors.
                    byte[] protoBytes = Base64.decode(selection, 0);
                    request = MessageNano.mergeFrom(new LogEventMessage(), protoBytes);
                } catch (InvalidProtocolBufferNanoException | IllegalArgumentException e) {
                    String exceptionString = String.valueOf(e);
                    // The builder capacity of 42 is the length of the fixed message prefix.
                    Log.e(TAG, new StringBuilder(String.valueOf(exceptionString).length() + 42).append("Invalid query - could not decode request: ").append(exceptionString).toString());
                    return null;
                }
                SdkConfigurationReader reader = this.settingsReader;
                // May be null when the caller cannot be determined; it is used only for the
                // blacklist check.
                String callingPackage = getCallingPackageSafe();
                SdkConfigurationParams response;
                // Each field below is filled only when the request's details set that field, so
                // unrequested fields stay at their proto defaults.
                if (request.label != null && request.details != null) {
                    response = new SdkConfigurationParams();
                    if (request.details.alwaysOnFeature != null) {
                        // Answered true whenever it is asked for, without reading any flag.
                        response.alwaysOnFeature = true;
                    }
                    if (request.details.useSystemClockForSensorTimestamps != null) {
                        // Flag values come boxed from get() and are unboxed here, so a missing
                        // flag name would throw rather than fall back.
                        response.useSystemClockForSensorTimestamps = ((Boolean) reader.flags.booleanFlags.get("use_system_clock_for_sensor_timestamps").get()).booleanValue();
                    }
                    if (request.details.useMagnetometerInSensorFusion != null) {
                        response.useMagnetometerInSensorFusion = ((Boolean) reader.flags.booleanFlags.get("use_magnetometer_in_sensor_fusion").get()).booleanValue();
                    }
                    if (request.details.libraryLoadingParams != null) {
                        GConfig flags = reader.flags;
                        boolean libraryLoadingAllowed;
                        if (!flags.isClientSdkLibraryLoadingEnabled()) {
                            libraryLoadingAllowed = false;
                        } else {
                            // Library loading is refused for packages on the comma-separated blacklist flag.
                            boolean blacklisted;
                            if (callingPackage != null && !callingPackage.isEmpty()) {
                                String blacklist = (String) flags.stringFlags.get("client_sdk_library_loading_package_blacklist").get();
                                if (blacklist != null && !blacklist.isEmpty()) {
                                    // Spaces are removed before splitting, so "a.b, c.d" becomes
                                    // ["a.b", "c.d"]; a caller matches only on an exact package
                                    // name, so "c" is not blocked.
                                    String[] blacklistedPackages = blacklist.replaceAll(" ", "").split(",");
                                    blacklisted = blacklistedPackages != null && blacklistedPackages.length != 0 ? Arrays.asList(blacklistedPackages).contains(callingPackage) : false;
                                } else {
                                    blacklisted = false;
                                }
                            } else {
                                blacklisted = false;
                            }
                            if (blacklisted) {
                                String callingPackageString = String.valueOf(callingPackage);
                                Log.i(GConfig.TAG, callingPackageString.length() != 0 ? "Client SDK library loading blacklisted for package: ".concat(callingPackageString) : new String("Client SDK library loading blacklisted for package: "));
                                libraryLoadingAllowed = false;
                            } else {
                                libraryLoadingAllowed = true;
                            }
                        }
                        // The builder receives the final decision, false when the feature is off
                        // or the caller is blacklisted.
                        response.libraryLoadingParams = reader.libraryLoadingParamsBuilder.build(libraryLoadingAllowed);
                    }
                    if (request.details.cpuLateLatchingEnabled != null) {
                        response.cpuLateLatchingEnabled = ((Boolean) reader.flags.booleanFlags.get("cpu_late_latching_enabled").get()).booleanValue();
                    }
                    if (request.details.daydreamImageAlignment != null) {
                        // The long flag is narrowed with intValue to fit the int field.
                        response.daydreamImageAlignment = ((Long) reader.flags.longFlags.get("daydream_image_alignment").get()).intValue();
                    }
                    if (request.details.asyncReprojectionConfig != null) {
                        long reprojectionFlags = (Long) reader.flags.longFlags.get("async_reprojection_flags").get();
                        long displayLatencyMicros = (Long) reader.flags.longFlags.get("async_reprojection_display_latency_micros").get();
                        // Async reprojection is only configured when both flags hold a real value.
                        if (reprojectionFlags != -9223372036854775807L && displayLatencyMicros != -9223372036854775807L) {
                            response.asyncReprojectionConfig = new AsyncReprojectionConfig();
                            response.asyncReprojectionConfig.flags = reprojectionFlags;
                            response.asyncReprojectionConfig.displayLatencyMicros = displayLatencyMicros;
                        }
                    }
                    if (request.details.useOnlineMagnetometerCalibration != null) {
                        response.useOnlineMagnetometerCalibration = ((Boolean) reader.flags.booleanFlags.get("use_online_magnetometer_calibration").get()).booleanValue();
                    }
                } else {
                    // Both label and details must be present; otherwise the response is null.
                    Log.e(SdkConfigurationReader.TAG, "Request proto is missing required fields.");
                    response = null;
                }
                // A null response still yields a cursor with one row whose value is null.
                return buildSingleValueCursor(response);
            }
            case 104:
                return buildSingleValueCursor(this.settingsStore.paramsProvider.readUserPrefs());
            default:
                String uriString = String.valueOf(uri);
                // The capacity of 37 matches the length of the message prefix.
                Log.w(TAG, new StringBuilder(String.valueOf(uriString).length() + 37).append("Received query with unsupported uri: ").append(uriString).toString());
                return null;
        }
    }

    @Override // android.content.ContentProvider
    public Uri insert(Uri uri, ContentValues values) {
        // Inserts are not supported and always return null.
        return null;
    }

    @Override // android.content.ContentProvider
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Only the device params URI supports delete; it clears the stored params by writing null
        // and reports one row changed if the store succeeds.
        if (isWriteAllowed()) {
            switch (this.uriMatcher.match(uri)) {
                case 100:
                    if (this.settingsStore.writeDeviceParams(null)) {
                        notifyUriChanged(uri);
                        return 1;
                    }
                    return 0;
            }
        }
        return 0;
    }

    @Override // android.content.ContentProvider
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        if (!isWriteAllowed()) {
            return 0;
        }
        switch (this.uriMatcher.match(uri)) {
            case 100:
                // A null result means the values lacked a usable proto, which gives 0 without
                // touching the store.
                CardboardDevice$DeviceParams params = (CardboardDevice$DeviceParams) parseParamsFromValues(new CardboardDevice$DeviceParams(), values);
                if (params != null && this.settingsStore.writeDeviceParams(params)) {
                    notifyUriChanged(uri);
                    return 1;
                }
                return 0;
            case 102:
                // The flag is read from the same "value" key that the proto updates use.
                if (!values.containsKey("value")) {
                    Log.e(TAG, "Viewer params must use key value");
                    return 0;
                }
                boolean isComplete = values.getAsBoolean("value").booleanValue();
                SettingsStore settingsStore = this.settingsStore;
                // apply writes asynchronously under a preference key taken from resources, so 1 is
                // returned before the write is on disk.
                settingsStore.sharedPreferences.edit().putBoolean(settingsStore.appContext.getResources().getString(ResourceStrings.daydreamSetupPrefKey), isComplete).apply();
                return 1;
            case 104:
                Preferences$UserPrefs prefs = (Preferences$UserPrefs) parseParamsFromValues(new Preferences$UserPrefs(), values);
                if (prefs != null) {
                    // Developer preferences are stripped so that callers can change only the other
                    // user preference fields.
                    if (prefs.developerPrefs != null) {
                        Log.w(TAG, "External updates to developer preferences not allowed, ignoring.");
                        prefs.developerPrefs = null;
                    }
                    // The URI is notified only when the store reports that the update succeeded.
                    if (this.settingsStore.paramsProvider.updateUserPrefs(prefs)) {
                        notifyUriChanged(uri);
                        return 1;
                    }
                    return 0;
                }
                return 0;
            default:
                return 0;
        }
    }

    private final String getCallingPackageSafe() {
        try {
            // A SecurityException from getCallingPackage becomes null here, so the blacklist check
            // treats the caller as not blacklisted.
            return getCallingPackage();
        } catch (SecurityException e) {
            return null;
        }
    }

    private final boolean isWriteAllowed() {
        String callingPackage;
        // getCallingPackage exists only from API 19, so on older releases every write is allowed
        // without a check.
        if (Build.VERSION.SDK_INT >= 19) {
            try {
                callingPackage = getCallingPackage();
            } catch (SecurityException e) {
                String exceptionString = String.valueOf(e);
                Log.w(TAG, new StringBuilder(String.valueOf(exceptionString).length() + 60).append("Writes disallowed, security issue checking calling package: ").append(exceptionString).toString());
                return false;
            }
        } else {
            return true;
        }
        // A null package cannot be matched against any rule, so the write is refused.
        if (callingPackage == null) {
            Log.w(TAG, "Writes disallowed, invalid calling package.");
            return false;
        } else if (!callingPackage.equals(getContext().getPackageName()) && !PackageUtils.isSystemPackage(getContext(), callingPackage)) {
            // The first prefix that matches decides the result; a package matching no prefix falls
            // through to refusal.
            for (String prefix : trustedPackagePrefixes) {
                if (callingPackage.startsWith(prefix)) {
                    // Debug builds skip the signature check, so any package matching a prefix may
                    // write there.
                    if (!BuildUtils.isDebugBuild(getContext()) && !this.signatureChecker.isGoogleSigned(getContext().getPackageManager(), callingPackage)) {
                        String callingPackageString = String.valueOf(callingPackage);
                        Log.w(TAG, callingPackageString.length() != 0 ? "Writes disallowed, calling package not Google signed: ".concat(callingPackageString) : new String("Writes disallowed, calling package not Google signed: "));
                        return false;
                    }
                    return true;
                }
            }
            String callingPackageString = String.valueOf(callingPackage);
            Log.w(TAG, callingPackageString.length() != 0 ? "Writes disallowed, unauthorized package: ".concat(callingPackageString) : new String("Writes disallowed, unauthorized package: "));
            return false;
        } else {
            return true;
        }
    }

    /**
     * mergeFrom fills the given instance and returns it; each failure is logged and gives null,
     * which callers turn into 0.
     */
    private static MessageNano parseParamsFromValues(MessageNano defaultParams, ContentValues values) {
        if (!values.containsKey("value")) {
            Log.e(TAG, "Params update must use key value");
            return null;
        }
        // getAsByteArray gives null when the value is not a byte array, such as a string, so that
        // case is rejected separately.
        byte[] protoBytes = values.getAsByteArray("value");
        if (protoBytes == null) {
            Log.e(TAG, "Invalid byte array value for params update");
            return null;
        }
        try {
            return MessageNano.mergeFrom(defaultParams, protoBytes);
        } catch (InvalidProtocolBufferNanoException e) {
            String exceptionString = String.valueOf(e);
            Log.e(TAG, new StringBuilder(String.valueOf(exceptionString).length() + 39).append("Invalid proto value for params update: ").append(exceptionString).toString());
            return null;
        }
    }

    /**
     * Gives one column named "value" and exactly one row, holding the proto bytes or null.
     */
    private static Cursor buildSingleValueCursor(MessageNano value) {
        MatrixCursor cursor = new MatrixCursor(new String[]{"value"});
        // A null message becomes a null cell rather than an empty cursor, so readers always find
        // one row.
        cursor.addRow(new Object[]{value != null ? MessageNano.toByteArray(value) : null});
        return cursor;
    }

    private final void notifyUriChanged(Uri uri) {
        // The null observer means no observer is excluded, and false requests no sync-to-network.
        getContext().getContentResolver().notifyChange(uri, null, false);
    }
}
