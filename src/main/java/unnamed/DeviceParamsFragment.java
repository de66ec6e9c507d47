/*
 * Runs the screen for choosing a VR viewer. onCreate registers the built-in viewers and the
 * recently used headsets in viewersByKey, and adds one clickable row plus one summary row for each
 * recent headset. A click on a row whose key is in that map saves those params and closes the
 * screen. The scan button may first send the user through a storage permission request, and both
 * request codes come back through onActivityResult. Click listeners are attached in onResume and
 * removed in onPause, so rows react only while the fragment is resumed.
 */
package unnamed;

import com.google.vr.vrcore.R;
import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceGroup;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.google.vr.libraries.qrcode.QrCodeScanner;
import com.google.vr.sdk.proto.CardboardDevice$DeviceParams;
import com.google.vr.sdk.proto.CardboardDevice$DeviceParamsList;
import com.google.vr.vrcore.application.VrCoreApplication;
import com.google.vr.vrcore.settings.PermissionsHelperActivity;
import com.google.vr.vrcore.settings.VrSettingsActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class DeviceParamsFragment extends BaseSettingsFragment
    implements Preference.OnPreferenceClickListener {

  /**
   * Request codes let onActivityResult tell a finished QR scan apart from a finished permission
   * request; only their being different matters.
   */
  private static final int SCAN_QR_CODE_REQUEST_CODE = 1234;
  private static final int STORAGE_PERMISSIONS_REQUEST_CODE = 1235;

  /**
   * Maps viewerKey strings to params; a later entry with the same vendor and model replaces an
   * earlier one.
   */
  private final Map<String, CardboardDevice$DeviceParams> viewersByKey = new HashMap<>();
  /**
   * Holds only the clickable rows for recent headsets, so onResume and onPause can attach and
   * detach their listeners.
   */
  private final List<Preference> viewerPreferences = new ArrayList<>();
  private Preference scanPreference;
  private Preference pairedViewerPreference;
  private Preference aboutPreference;
  private Preference helpPreference;
  private Preference scanButtonPreference;

  /**
   * Generates the key for the device param.
   */
  static String viewerKey(CardboardDevice$DeviceParams deviceParams) {
    // Joins vendor and model with an underscore, e.g. vendor "A" and model "B" give "A_B"; the
    // builder capacity is 1 + 1 + 1 = 3 there, and a null part is sized and appended as "null".
    String vendor = deviceParams.getVendor();
    String model = deviceParams.getModel();
    return new StringBuilder(String.valueOf(vendor).length() + 1 + String.valueOf(model).length())
        .append(vendor)
        .append("_")
        .append(model)
        .toString();

  }

  private void addViewer(CardboardDevice$DeviceParams viewer) {
    // The same key is used as the preference key in onCreate, which is how onPreferenceClick finds
    // the params for a clicked row.
    viewersByKey.put(viewerKey(viewer), viewer);
  }

  /**
   * Handles the results of the QR code scan and of the storage permission request.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Results can arrive after the fragment has lost its activity; without one there is nothing to
    // show or close.
    if (activity == null) {
      return;
    }

    if (requestCode == SCAN_QR_CODE_REQUEST_CODE) {
      if (resultCode == Activity.RESULT_OK) {
        String cartonName = data.getStringExtra(
            "com.google.vr.cardboard.paperscope.carton.EXTRA_PAIRED_VIEWER_NAME");
        // After a successful scan the viewer name from the result extra is confirmed in a dialog,
        // and the screen closes via onBackPressed.
        QrCodeScanner.showConfirmationDialog(activity, cartonName);
        activity.onBackPressed();
      }
    } else if (requestCode == STORAGE_PERMISSIONS_REQUEST_CODE) {
      // Once the permission helper returns, the scan is launched with the scan request code, so
      // its result then comes back through the first branch.
      Intent scanIntent =
          new Intent("com.google.intent.action.vr.mono.SCAN_VIEWER_QR_CODE");
      startActivityForResult(scanIntent, SCAN_QR_CODE_REQUEST_CODE);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    addPreferencesFromResource(R.xml.device_params_prefs);
    activity.setTitle(getString(R.string.title_viewers));

    scanPreference = preferenceManager.findPreference(getString(R.string.pref_scan_viewer));
    pairedViewerPreference = preferenceManager.findPreference(getString(R.string.pref_paired_viewer));
    aboutPreference = preferenceManager.findPreference(getString(R.string.pref_viewer_about));
    helpPreference = preferenceManager.findPreference(getString(R.string.pref_viewer_help));
    scanButtonPreference = preferenceManager.findPreference(getString(R.string.pref_scan_button));

    GConfigManager gConfigManager = VrCoreApplication.fromActivity(activity)
        .getAppComponent();
    // The four built-in viewers are registered before the recent headsets, so a recent headset
    // with the same key replaces a built-in entry in the map.
    addViewer(DaydreamViewerParamsFactory.buildParams(gConfigManager, 3));
    addViewer(DaydreamViewerParamsFactory.buildParams(gConfigManager, 4));
    addViewer(ViewerParamsDefaults.CARDBOARD_V1_PARAMS);
    addViewer(ViewerParamsDefaults.CARDBOARD_V2_PARAMS);

    // Without VrCore the about category is taken out of the viewer group.
    if (!isVrCoreInstalled())
    {
      PreferenceGroup viewerGroup =
          (PreferenceGroup) preferenceManager.findPreference(getString(R.string.pref_group_viewer));
      PreferenceGroup aboutCategory =
          (PreferenceGroup) preferenceManager.findPreference(getString(R.string.pref_category_about));
      viewerGroup.removePreference(aboutCategory);
    }

    // Add the viewers from the stored device params list.
    CardboardDevice$DeviceParamsList params = vrSettings.backend.getRecentHeadsets();
    // With no stored list, or an empty one, the compatible-viewers category is never created and
    // viewerPreferences stays empty.
    if (params != null && params.getParamsCount() != 0) {
      CardboardDevice$DeviceParams[] paramsArr =
          params.getParamsList().toArray(new CardboardDevice$DeviceParams[0]);
      PreferenceGroup viewerGroup =
          (PreferenceGroup) preferenceManager.findPreference(getString(R.string.pref_group_viewer));
      PreferenceCategory compatibleViewersCategory = new PreferenceCategory(activity);
      // Place this category ahead of the group's other preferences.
      compatibleViewersCategory.setTitle(getString(R.string.pref_category_compatible_viewers));
      compatibleViewersCategory.setKey(getString(R.string.pref_other_viewers));
      // Order -1 sorts below the orders of 0 and up given to the rows, and below any other item
      // whose order is 0 or higher.
      compatibleViewersCategory.setOrder(-1);
      viewerGroup.addPreference(compatibleViewersCategory);
      // Add the viewers to the preference group.
      for (int i = 0; i < paramsArr.length; ++i) {
        CardboardDevice$DeviceParams deviceParams = paramsArr[i];
        addViewer(deviceParams);

        Preference viewerPrefs = new Preference(activity);
        viewerPrefs.setTitle(DaydreamHelper.getDeviceParamsDisplayedName(deviceParams.getVendor(), deviceParams.getModel()));
        viewerPrefs.setKey(viewerKey(deviceParams));
        viewerPrefs.setPersistent(false);
        // Rows use even orders and summaries odd ones, so each summary follows its viewer: i = 1
        // gives the viewer order 2 and its summary order 3.
        viewerPrefs.setOrder(i + i);
        compatibleViewersCategory.addPreference(viewerPrefs);
        viewerPreferences.add(viewerPrefs);

        // Add a non-selectable entry right after the viewer.
        Preference viewerSummaryPrefs = new Preference(activity);
        viewerSummaryPrefs.setLayoutResource(R.layout.about_summary_preference);
        viewerSummaryPrefs.setSelectable(false);  // Make the entry non-clickable.
        viewerSummaryPrefs.setOrder(i + i + 1);   // Add it right after its Viewer Prefs
        compatibleViewersCategory.addPreference(viewerSummaryPrefs);
      }
    }

  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Removes the divider or horizontal line from the list items in this screen.
    View baseListView = getView();
    // If the view is missing, the dividers are left as they are.
    if (baseListView != null) {
      // Reads the list from getView() rather than the view argument; the cast assumes
      // android.R.id.list is a ListView.
      ListView listView = (ListView) baseListView.findViewById(android.R.id.list);
      listView.setDivider(null);
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    scanPreference.setOnPreferenceClickListener(null);
    pairedViewerPreference.setOnPreferenceClickListener(null);
    aboutPreference.setOnPreferenceClickListener(null);
    helpPreference.setOnPreferenceClickListener(null);
    scanButtonPreference.setOnPreferenceClickListener(null);

    for (Preference viewerPref : viewerPreferences) {
      viewerPref.setOnPreferenceClickListener(null);
    }
  }

  @Override
  public boolean onPreferenceClick(Preference preference) {
    VrSettingsActivity vrSettingsActivity = this.activity;
    if (vrSettingsActivity == null) {
      return false;
    }
    // The scan button is checked first and always consumes the click, whichever path it takes.
    if (preference.getKey().equals(scanButtonPreference.getKey())) {
      if (PermissionUtils.hasPermission(vrSettingsActivity, Manifest.permission.READ_EXTERNAL_STORAGE) &&
          PermissionUtils.hasPermission(vrSettingsActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
        // Permissions are granted, so start the QR code scan.
        startActivityForResult(new Intent("com.google.intent.action.vr.mono.SCAN_VIEWER_QR_CODE"),
            SCAN_QR_CODE_REQUEST_CODE);
      } else {
        // we need to do permission request
        startActivityForResult(PermissionsHelperActivity.createStartIntent(
            vrSettingsActivity, PermissionUtils.storagePermissions,
            getString(R.string.permission_reason_scan)),
            STORAGE_PERMISSIONS_REQUEST_CODE);
      }
      return true;
    }

    // All other clicks, including scan, paired viewer, about and help, are looked up by key; a key
    // that is not a viewer key is logged and returns false, which leaves the click to the
    // framework's default handling.
    String key = preference.getKey();
    boolean handled = false;
    if (viewersByKey.containsKey(key)) {
      CardboardDevice$DeviceParams deviceParams = viewersByKey.get(key);
      vrSettings.updateDeviceParams(deviceParams);
      String displayedName = DaydreamHelper.getDeviceParamsDisplayedName(deviceParams.getVendor(), deviceParams.getModel());
      String successStr = getString(R.string.success_viewer_selected, displayedName);
      Spannable styledStr = new SpannableStringBuilder(successStr);
      // Bolds the first place the displayed name appears in the formatted message, e.g. a
      // 5-character name found at index 9 spans 9 to 14.
      int begin = successStr.indexOf(displayedName);
      int end = begin + displayedName.length();
      styledStr.setSpan(
          new StyleSpan(Typeface.BOLD), begin, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
      Toast.makeText(vrSettingsActivity, styledStr, Toast.LENGTH_LONG).show();
      handled = true;
    } else {
      Log.e("VrSettingsDeviceParamsF", "Viewer key [" + key + "] cannot be recognized.");
    }
    if (handled) {
      // The screen closes only after a viewer was actually saved.
      vrSettingsActivity.onBackPressed();
    }
    return handled;
  }

  @Override
  public void onResume() {
    super.onResume();
    scanPreference.setOnPreferenceClickListener(this);
    pairedViewerPreference.setOnPreferenceClickListener(this);
    aboutPreference.setOnPreferenceClickListener(this);
    helpPreference.setOnPreferenceClickListener(this);
    scanButtonPreference.setOnPreferenceClickListener(this);

    for (Preference viewerPref : viewerPreferences) {
      viewerPref.setOnPreferenceClickListener(this);
    }
  }
}
