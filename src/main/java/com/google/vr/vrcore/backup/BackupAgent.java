/*
 * Backs up and restores VrCore settings through Android's backup framework, leaving the actual
 * data transfer to BaseBackupAgent and adding logging around it. After a restore it reads the
 * installed VrCore version code, falling back to 0 when VrCore is unavailable, and logs it beside
 * the restored version. requestBackup is a static helper that asks BackupManager to schedule a
 * backup for the given context's package.
 */
package com.google.vr.vrcore.backup;

import android.app.backup.BackupDataInput;
import android.app.backup.BackupDataOutput;
import android.app.backup.BackupManager;
import android.content.Context;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.google.vr.vrcore.R;
import com.google.vr.vrcore.base.api.VrCoreNotAvailableException;
import com.google.vr.vrcore.base.api.VrCoreUtils;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import unnamed.BaseBackupAgent;
import unnamed.VrUtils;

/**
 * The BackupAgent for VrCore settings.
 */

public class BackupAgent extends BaseBackupAgent {

  // Keys for VR Core Settings.
  public static final Set<Integer> excludedResourceIds =
      new HashSet<>(
          Arrays.asList(
              R.string.pref_key_high_persistence_enabled,
              R.string.pref_key_custom_slow_boost_enabled,
              R.string.pref_key_custom_fast_boost_enabled,
              R.string.pref_key_calibration_needed));

  @Override
  public final Map<String, ?> createEmptyMetadata() {
    // Nothing is added to the map on any SDK level, so callers always get an empty mutable map.
    Map<String, Object> metadata = new HashMap<>();
    if (Build.VERSION.SDK_INT >= 24 /* Build.VERSION_CODES.N */) {
    }
    return metadata;
  }

  @Override
  public final void onBackup(
      ParcelFileDescriptor oldBackup, BackupDataOutput data, ParcelFileDescriptor newBackup)
      throws IOException {
    // Logged before the base class writes the data, so the message appears even if that write
    // throws.
    Log.i("BackupAgent", "Backed up VrCore settings.");

    super.onBackup(oldBackup, data, newBackup);
  }

  @Override
  public final void onRestore(BackupDataInput data, int restoredVersionCode, ParcelFileDescriptor newState)
      throws IOException {
    // The base class restores the data first; the version lookup below only feeds the log message.
    super.onRestore(data, restoredVersionCode, newState);

    int currentVrCoreVersionCode;
    try {
      currentVrCoreVersionCode = VrCoreUtils.getVrCoreVersionCode(getApplicationContext());
    } catch (VrCoreNotAvailableException e) {
      Log.e("BackupAgent", "Failed to get current VrCore verson code.");
      // 0 stands for an unknown installed version in the log instead of failing the restore.
      currentVrCoreVersionCode = 0;
    }

    Log.i("BackupAgent", "Restored VrCore settings from " + currentVrCoreVersionCode + " to "
        + restoredVersionCode + ".");
  }

  /**
   * Convenience function to request for a backup.
   */
  public static void requestBackup(Context context) {
    VrUtils.setProcessName("VrCoreMain");
    // This only marks the package's data as changed; the framework decides when onBackup actually
    // runs.
    BackupManager.dataChanged(context.getPackageName());
  }
}
