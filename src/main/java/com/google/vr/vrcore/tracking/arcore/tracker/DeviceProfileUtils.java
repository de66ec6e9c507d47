/*
 * Copies the device profile database shipped in the APK assets into the files directory of
 * device-protected storage and returns that directory's path. Installation runs at most once per
 * process, guarded by the static installPending flag and the class-level lock; later calls only
 * build the path. An install first deletes the files already in the directory, then streams each
 * asset under device_profile_database into a file of the same name. Failures are logged rather
 * than thrown, and every branch returns the same path.
 */
package com.google.vr.vrcore.tracking.arcore.tracker;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.Channels;
import java.nio.channels.FileChannel;
import java.nio.channels.ReadableByteChannel;

public class DeviceProfileUtils {
    /**
     * Cleared at the start of the first install, so a failed or partial install is not retried
     * until the process restarts.
     */
    private static boolean installPending = true;

    private DeviceProfileUtils() {
    }

    public static synchronized String getDeviceProfilePath(Context applicationContext) {
        String from;
        // Device-protected storage is readable before the user unlocks the device, so the profiles
        // are available early in boot.
        Context createDeviceProtectedStorageContext = applicationContext.createDeviceProtectedStorageContext();
        if (installPending) {
            Log.i("DeviceProfileUtils", "Installing device profile database.");
            installPending = false;
            File file = new File(createDeviceProtectedStorageContext.getFilesDir(), "device_profile_database");
            // A failure to create the directory is only logged; the capacity 28 matches "Could not
            // created directory " and the steps below still run.
            if (!(file.exists() || file.mkdirs())) {
                from = String.valueOf(file);
                Log.e("DeviceProfileUtils", new StringBuilder(from.length() + 28).append("Could not created directory ").append(from).toString());
            }
            file = new File(createDeviceProtectedStorageContext.getFilesDir(), "device_profile_database");
            if (file.exists()) {
                // Clears existing entries so files no longer in the assets do not linger; each
                // delete failure is logged and the loop continues.
                for (File file2 : file.listFiles()) {
                    if (!file2.delete()) {
                        from = String.valueOf(file2);
                        Log.e("DeviceProfileUtils", new StringBuilder((from.length() + 17)).append("Failed to delete ").append(from).toString());
                    }
                }
            }
            try {
                AssetManager assets = createDeviceProtectedStorageContext.getAssets();
                // Destination directory path, filesDir + separator + "device_profile_database",
                // reused to name each output file.
                from = String.format("%s%s%s", new Object[]{createDeviceProtectedStorageContext.getFilesDir(), File.separator, "device_profile_database"});
                // Asset names come back relative to the asset folder, which is why the folder name
                // is prefixed again when opening each one.
                String[] list = assets.list("device_profile_database");
                if (list != null) {
                    if (list.length != 0) {
                        int length = list.length;
                        for (int i = 0; i < length; i++) {
                            String str = list[i];
                            String str2;
                            try {
                                InputStream open = assets.open(String.format("%s%s%s", new Object[]{"device_profile_database", File.separator, str}));
                                try {
                                    // Opening the output stream creates the file or truncates an
                                    // existing one of that name.
                                    FileOutputStream fileOutputStream2 = new FileOutputStream(String.format("%s%s%s", new Object[]{from, File.separator, str}));
                                    try {
                                        ReadableByteChannel newChannel = Channels.newChannel(open);
                                        try {
                                            FileChannel channel = fileOutputStream2.getChannel();
                                            try {
                                                // Transfers from position 0 with Long.MAX_VALUE as
                                                // the byte limit so the asset length never needs to
                                                // be known in advance.
                                                channel.transferFrom(newChannel, 0, Long.MAX_VALUE);
                                            } catch (Throwable th) {
                                                // These nested handlers close each resource in
                                                // reverse order of opening and attach close failures
                                                // as suppressed exceptions to the original, matching
                                                // try-with-resources behaviour.
                                                if (channel != null) {
                                                    try {
                                                        channel.close();
                                                    } catch (Throwable th2) {
                                                        th.addSuppressed(th2);
                                                    }
                                                }
                                                throw th;
                                            }
                                            if (channel != null) {
                                                channel.close();
                                            }
                                        } catch (Throwable th) {
                                            if (newChannel != null) {
                                                try {
                                                    newChannel.close();
                                                } catch (Throwable th2) {
                                                    th.addSuppressed(th2);
                                                }
                                            }
                                            throw th;
                                        }
                                        if (newChannel != null) {
                                            newChannel.close();
                                        }
                                    } catch (Throwable th) {
                                        try {
                                            fileOutputStream2.close();
                                        } catch (Throwable th2) {
                                            th.addSuppressed(th2);
                                        }
                                        throw th;
                                    }
                                    fileOutputStream2.close();
                                } catch (Throwable th) {
                                    if (open != null) {
                                        try {
                                            open.close();
                                        } catch (Throwable th2) {
                                            th.addSuppressed(th2);
                                        }
                                    }
                                    throw th;
                                }
                                if (open != null) {
                                    open.close();
                                }
                            } catch (IOException e) {
                                str2 = "DeviceProfileUtils";
                                String valueOf = String.valueOf(str);
                                Log.w(str2, valueOf.length() != 0 ? "Problem copying ".concat(valueOf) : new String("Problem copying "));
                            }
                        }
                        // Returned after the copy loop even if some files failed.
                        return String.format("%s%s%s", new Object[]{createDeviceProtectedStorageContext.getFilesDir(), File.separator, "device_profile_database"});
                    }
                }
                Log.w("DeviceProfileUtils", "No assets included in APK for device_profile_database");
                return String.format("%s%s%s", new Object[]{createDeviceProtectedStorageContext.getFilesDir(), File.separator, "device_profile_database"});
            } catch (IOException e2) {
                Log.w("DeviceProfileUtils", "Problem with accessing assets for device profile database.");
            }
        }
        // Also the only path taken on every call after the first install.
        from = String.format("%s%s%s", new Object[]{createDeviceProtectedStorageContext.getFilesDir(), File.separator, "device_profile_database"});
        return from;
    }
}
