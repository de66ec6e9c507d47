/*
 * Turns the settings SharedPreferences into a small tagged binary format. Each entity holds an int
 * count, then for each entry a UTF key, a one-char type tag and the value. onBackup writes the
 * settings entity first and the subclass metadata second. onRestore reads every entity but applies
 * only the settings one. Excluded keys are dropped again on restore, so a backup that holds them
 * cannot overwrite device-specific values.
 */
package unnamed;

import android.app.backup.BackupAgent;
import android.app.backup.BackupDataInput;
import android.app.backup.BackupDataOutput;
import android.content.SharedPreferences;
import android.os.ParcelFileDescriptor;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Backs up the VR settings file ("VrCoreSettings") as one entity, and the subclass's metadata as
 * another; keys named by {@link com.google.vr.vrcore.backup.BackupAgent#excludedResourceIds} are
 * device-specific and are neither backed up nor restored.
 */
public abstract class BaseBackupAgent extends BackupAgent {
  static final String SETTINGS_KEY = "VrCoreSettings";
  static final String METADATA_KEY = "metadata";

  public abstract Map<String, ?> createEmptyMetadata();

  @Override
  public void onBackup(
      ParcelFileDescriptor oldState, BackupDataOutput data, ParcelFileDescriptor newState)
      throws IOException {
    // Excluded keys are removed from this HashMap of its own, so the stored preferences are left
    // untouched.
    Map<String, Object> settings = new HashMap<>(VrSettingsStorage.getSettings(this).getAll());
    settings.keySet().removeAll(excludedKeys());
    writeEntity(data, SETTINGS_KEY, settings);
    writeEntity(data, METADATA_KEY, createEmptyMetadata());
  }

  @Override
  public void onRestore(BackupDataInput data, int appVersionCode, ParcelFileDescriptor newState)
      throws IOException {
    Set<String> excluded = excludedKeys();
    while (data.readNextHeader()) {
      // Every entity's data is read before its key is checked, so the metadata entity is consumed
      // too and the next readNextHeader can advance.
      byte[] bytes = new byte[data.getDataSize()];
      data.readEntityData(bytes, 0, bytes.length);
      if (!SETTINGS_KEY.equals(data.getKey())) {
        continue;
      }
      SharedPreferences.Editor editor = VrSettingsStorage.getSettings(this).edit();
      DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes));
      // A count of zero or less restores nothing, but the empty edit is still committed.
      for (int count = in.readInt(); count > 0; count--) {
        String key = in.readUTF();
        char type = in.readChar();
        // The values of excluded keys are still read, so the stream stays aligned with the next
        // entry.
        boolean keep = !excluded.contains(key);
        switch (type) {
          case 'b': { boolean v = in.readBoolean(); if (keep) editor.putBoolean(key, v); break; }
          case 'i': { int v = in.readInt(); if (keep) editor.putInt(key, v); break; }
          case 'l': { long v = in.readLong(); if (keep) editor.putLong(key, v); break; }
          case 'f': { float v = in.readFloat(); if (keep) editor.putFloat(key, v); break; }
          case 's': { String v = in.readUTF(); if (keep) editor.putString(key, v); break; }
          case 'S': {
            Set<String> v = new HashSet<>();
            for (int n = in.readInt(); n > 0; n--) {
              v.add(in.readUTF());
            }
            if (keep) editor.putStringSet(key, v);
            break;
          }
          default:
            // An unknown tag ends the restore before commit, so none of this entity's edits are
            // saved.
            throw new IOException("Unknown settings value type " + type + " for " + key);
        }
      }
      // This commit runs once for each settings entity read.
      editor.commit();
    }
  }

  private Set<String> excludedKeys() {
    Set<String> keys = new HashSet<>();
    // The exclusions are stored as string resource ids, and getString resolves each one to the
    // preference key it names.
    for (int id : com.google.vr.vrcore.backup.BackupAgent.excludedResourceIds) {
      keys.add(getString(id));
    }
    return keys;
  }

  private static void writeEntity(BackupDataOutput data, String key, Map<String, ?> values)
      throws IOException {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    DataOutputStream out = new DataOutputStream(bytes);
    out.writeInt(values.size());
    for (Map.Entry<String, ?> entry : values.entrySet()) {
      Object value = entry.getValue();
      out.writeUTF(entry.getKey());
      // Any value that is not one of the tagged types, such as a String or null, falls through to
      // 's' by way of String.valueOf. A null value is therefore restored as the string "null", and
      // set items come back as Strings.
      if (value instanceof Boolean) {
        out.writeChar('b');
        out.writeBoolean((Boolean) value);
      } else if (value instanceof Integer) {
        out.writeChar('i');
        out.writeInt((Integer) value);
      } else if (value instanceof Long) {
        out.writeChar('l');
        out.writeLong((Long) value);
      } else if (value instanceof Float) {
        out.writeChar('f');
        out.writeFloat((Float) value);
      } else if (value instanceof Set) {
        out.writeChar('S');
        out.writeInt(((Set<?>) value).size());
        for (Object item : (Set<?>) value) {
          out.writeUTF(String.valueOf(item));
        }
      } else {
        out.writeChar('s');
        out.writeUTF(String.valueOf(value));
      }
    }
    // The stream is flushed before bytes.size() is used, so the header's size matches the data
    // that follows it.
    out.flush();
    data.writeEntityHeader(key, bytes.size());
    data.writeEntityData(bytes.toByteArray(), bytes.size());
  }
}
