/*
 * Handles development intents one at a time on the worker thread of an IntentService, running as a
 * foreground service. Each intent must pass a feature flag or a stored enable key. Its "action"
 * extra then picks one of three paths: load a settings text file, forward the extras to
 * RecorderService, or log usage. The settings path reads the file line by line into a batch of
 * provider URIs and values. It then applies each one through a ContentProviderClient for the
 * internal settings authority.
 */
package com.google.vr.vrcore.developer;

import android.app.IntentService;
import android.content.ContentProviderClient;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.google.vr.vrcore.R;
import com.google.vr.vrcore.capture.record.RecorderService;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.AbstractMap;
import java.util.List;
import java.util.Map;

import unnamed.CharSplitter;
import unnamed.SettingsBatchBuilder;
import unnamed.SettingsBatch;
import unnamed.FeatureFlags2;
import unnamed.NotificationHelper;
import unnamed.VrSettings;
import unnamed.NotificationBuilder;

/** Processes VrCore related development intents and performs corresponding operations. */
public class VrDeveloperService extends IntentService {

  private static final String TAG = "VrDeveloperService";
  private static final String PROCESSOR_TAG = "VrSettingsProcessor";

  private static final String HELP = "HELP";
  private static final String UPDATE_SETTINGS = "UPDATE_SETTINGS";
  private static final String USE_RECORDER_SERVICE = "USE_RECORDER_SERVICE";
  private static final String VR_SETTINGS_PATH = "vr_settings_path";
  /**
   * Used both to acquire the provider client and as the authority of every settings URI built in
   * parseLine, so the two always match.
   */
  private static final String SETTINGS_AUTHORITY = "com.google.vr.vrcore.settings_internal";

  /**
   * Created in onCreate only when still null, so a value assigned before onCreate is kept;
   * onHandleIntent reads its context and backend for the enable check.
   */
  protected VrSettings developerState;

  public VrDeveloperService() {
    super("VrDeveloperService");
  }

  @Override
  public final void onCreate() {
    super.onCreate();
    if (developerState == null) {
      developerState = new VrSettings(this);
    }

    // This is needed to run as a foreground service.
    new NotificationHelper(this);
    NotificationBuilder builder = new NotificationBuilder(this);
    builder.channelId = "vr_default";
    builder.setSmallIcon(R.drawable.ic_notification);
    startForeground(1, builder.build());
  }

  @Override
  public final void onHandleIntent(Intent intent) {
    // This is needed to limit access to the service unless it has been explicitly enabled.
    if (!FeatureFlags2.developerServiceEnabled) {
      // Only the presence of the key in the settings backend is checked, not its value.
      String enabledKey = developerState.context.getResources().getString(R.string.developer_service_enabled_key);
      if (!developerState.backend.hasKey(enabledKey)) {
        Log.e(TAG, "Developer service is disabled.");
        return;
      }
    }

    Bundle extras = intent.getExtras();
    // With no extras the action stays HELP, so updateFallbackSettings is only reached with a
    // non-null bundle.
    String action = HELP;
    if (extras != null) {
      action = extras.getString("action", HELP);
    }

    switch (action) {
      case UPDATE_SETTINGS:
        updateFallbackSettings(extras);
        break;
      case USE_RECORDER_SERVICE:
        Intent recorderService = new Intent(this, RecorderService.class);
        // All extras, including "action", are passed on to the RecorderService intent.
        recorderService.putExtras(extras);
        startService(recorderService);
        break;
      case HELP:
      default:
        // Reached both for an explicit HELP and for any unknown action; only an unknown action
        // gets the warning before the usage text.
        if (!action.equals("HELP")) {
          Log.w(TAG, "Invalid intent.");
        }
        // Nothing special happens but just print all allowed actions in adb logcat.
        Log.i(TAG, "  Use \" adb shell am start-foreground-service -n "
            + "com.google.vr.vrcore/.developer.VrDeveloperService [actions]\"");
        Log.i(TAG, "  actions: ");
        Log.i(TAG,
            "    --es action " + UPDATE_SETTINGS + " --es " + VR_SETTINGS_PATH + " //path/to/file.txt");
        Log.i(TAG,
            "    --es action " + USE_RECORDER_SERVICE + " [RecorderService extras]");
    }
  }

  // Updates settings to the values listed in the given file for development.
  private void updateFallbackSettings(Bundle extras) {
    if (extras.getString(VR_SETTINGS_PATH) == null) {
      Log.e(TAG,
          String.format(
              "Expected string extra with key %s not received, doing nothing", VR_SETTINGS_PATH));
      return;
    }

    String inputFilePath = extras.getString(VR_SETTINGS_PATH);
    try {
      // A runtime exception from parsing, such as NumberFormatException from Long.decode on a
      // non-numeric "l" value, passes through processSettingsFile to here. Updates start only
      // after the whole file is parsed, so then no setting is applied.
      processSettingsFile(inputFilePath);
    } catch (Exception e) {
      Log.e(TAG, "Error processing VR settings text file, double check formatting.", e);
    }
  }

  // Reads the settings file and writes every setting through the VrCore settings provider.
  private void processSettingsFile(String inputFilePath) {
    BufferedReader reader = null;
    SettingsBatch settings = null;
    try {
      reader = new BufferedReader(new FileReader(new File(inputFilePath)));
      settings = readSettings(reader);
    } catch (IOException e) {
      Log.e(PROCESSOR_TAG, String.format("File %s cannot be read.", inputFilePath), e);
    } finally {
      if (reader != null) {
        try {
          reader.close();
        } catch (IOException e) {
          Log.e(PROCESSOR_TAG, String.format("File %s cannot be read.", inputFilePath), e);
        }
      }
    }
    // reader is null only when opening the file failed; once it opened, readSettings always
    // returns a batch, so settings is non-null below.
    if (reader == null) {
      return;
    }

    ContentProviderClient client =
        getContentResolver().acquireContentProviderClient(SETTINGS_AUTHORITY);
    if (client == null) {
      Log.e(PROCESSOR_TAG, "Could not acquire content provider client.");
      return;
    }
    try {
      for (Object item : settings.entrySet()) {
        Map.Entry<?, ?> entry = (Map.Entry<?, ?>) item;
        Uri uri = (Uri) entry.getKey();
        // update returns the number of rows changed; zero or less is logged with the key read back
        // from the URI, and the loop goes on to the next entry.
        if (client.update(uri, (ContentValues) entry.getValue(), null, null) <= 0) {
          Log.e(PROCESSOR_TAG,
              String.format("Could not update settings with key: %s", uri.getQueryParameter("key")));
        }
      }
    } catch (RemoteException e) {
      // A RemoteException ends the loop, so the remaining entries are skipped; the client is still
      // closed in finally.
      Log.e(PROCESSOR_TAG, "RemoteException while trying to update settings through VrCore.", e);
    } finally {
      client.close();
    }
  }

  // Collects the settings of all lines, skipping comments and empty lines.
  private static SettingsBatch readSettings(BufferedReader reader) {
    SettingsBatchBuilder builder = new SettingsBatchBuilder();
    try {
      String line;
      while ((line = reader.readLine()) != null) {
        // Only lines starting with # or of length zero are skipped; a line of spaces still goes to
        // parseLine.
        if (line.startsWith("#") || line.isEmpty()) {
          continue;
        }
        Map.Entry<Uri, ContentValues> setting = parseLine(line);
        if (setting != null) {
          builder.put(setting.getKey(), setting.getValue());
        }
      }
    } catch (IOException e) {
      // On a read error, the lines parsed so far are still built and returned.
      Log.e(PROCESSOR_TAG, "IOException occurred while reading settings input file.", e);
    }
    return builder.build();
  }

  // Parses a "<type> <key> [value]" line into the settings URI and its values; null for an
  // unknown type.
  private static Map.Entry<Uri, ContentValues> parseLine(String line) {
    List<String> tokens = CharSplitter.on(' ').splitToList(line);
    int size = tokens.size();
    if (size < 2) {
      Log.e(PROCESSOR_TAG,
          String.format("Expected at least 2 tokens, \"%s\" has %d", line, Integer.valueOf(size)));
    }
    Uri.Builder uriBuilder = new Uri.Builder()
        .scheme("content")
        .authority(SETTINGS_AUTHORITY)
        .appendQueryParameter("key", tokens.get(1));
    ContentValues values = new ContentValues();
    String value = "";
    switch (tokens.get(0)) {
      case "b":
        // parseBoolean yields true only for "true" in any letter case; other text stores false.
        // Types b and l read the third token, while s and ss default to an empty string.
        values.put("value", Boolean.valueOf(Boolean.parseBoolean(tokens.get(2))));
        uriBuilder.path("boolean_settings");
        break;
      case "l":
        values.put("value", Long.decode(tokens.get(2)));
        uriBuilder.path("long_settings");
        break;
      case "s":
        if (size >= 3) {
          value = tokens.get(2);
        }
        values.put("value", value);
        uriBuilder.path("string_settings");
        break;
      case "ss":
        if (size >= 3) {
          value = tokens.get(2);
        }
        // Each '|'-separated item is stored with itself as both column name and value, so "ss
        // langs en|fr" puts en=en and fr=fr.
        Iterable<String> items = CharSplitter.on('|').omitEmptyStrings().split(value);
        for (String item : items) {
          values.put(item, item);
        }
        uriBuilder.path("string_set_settings");
        break;
      default:
        Log.w(PROCESSOR_TAG, String.format("Type is malformed for line: %s", line));
        // Returning null makes readSettings skip the line without failing the file.
        return null;
    }
    return new AbstractMap.SimpleEntry<>(uriBuilder.build(), values);
  }
}
